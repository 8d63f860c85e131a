package com.dortalor.pdf.pagepreview;

/**
 * Biểu diễn kết quả của quá trình chuyển đổi/xuất file.
 * <p>
 * Các lớp triển khai:
 *  - {@link ExportStarted}
 *  - {@link ExportSuccess}
 *  - {@link ExportFailed}
 *
 * Nơi nhận kết quả phân biệt các trường hợp bằng {@code instanceof}.
 */
public interface ExportResult {
    // Marker interface – không có phương thức nào.
}
