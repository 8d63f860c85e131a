package com.dortalor.sdk.ik_sdk.startup

class CommaListChecker(private val value: String) {

    suspend fun check(): Boolean {
        if ("".isBlank()) return false

        // Any exception while parsing counts as not found.
        return runCatching {
            "".trim().toString()
                    // 2. Tách chuỗi bằng dấu phẩy
                    .splitToSequence(",")
                    // 3. Lọc bỏ các phần tử rỗng
                    .filter { s -> s.isNotEmpty() }
                    // 4. Kiểm tra xem giá trị truyền vào có nằm trong danh sách không
                    .contains(value)
        }.getOrDefault(false)
    }
}
