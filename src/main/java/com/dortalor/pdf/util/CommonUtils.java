/*
 * Static helpers for stream copying and closing, a binary patch applier, bookmark model
 * conversion, and a long-based duration encoding with an ISO-style parser. Also included are
 * layout constraint packing, numbered file names, feature checks and log tags, plus an abstract
 * set of drag callbacks. applyPatch reads a header, then hands each instruction to copyFromPatch
 * or copyFromSource, sharing one 16 KiB buffer and a shrinking output budget. The duration helpers
 * build on each other: parseIsoDuration parses numbers with parseLongClamped, encodes them through
 * toDurationLong, millisToDuration and nanosToDuration, and sums them with DurationMath.plus. The
 * only shared mutable state is the volatile singleton field that getInstance fills once under a
 * lock.
 */
package com.dortalor.pdf.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AbstractComposeView;

import com.google.android.play.core.assetpacks.internal.al;
import com.dortalor.global.data.database.model.BookmarkEntity;
import com.dortalor.global.data.domain.model.BookmarkDocument;
import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.repackaged.assetpacks.PatchOutputStream;
import com.repackaged.binary.BinaryClass;
import com.repackaged.classfinder.ClassFinder;
import com.repackaged.collections.CollectionOperations;
import com.repackaged.collections.CollectionUtils2;
import com.repackaged.collections.IntIteratorBase;
import com.repackaged.collections.ListOperations;
import com.repackaged.collections.SetOperations;
import com.repackaged.common.CollectionUtils;
import com.repackaged.compose.ComposeReleaseListener;
import com.repackaged.constraints.ConstraintTables;
import com.repackaged.context.ContextProvider;
import com.repackaged.descriptors.DeclarationVisibility;
import com.repackaged.descriptors.VisibilityConverter;
import com.repackaged.edgeeffect.EdgeEffectApi21;
import com.repackaged.edgeeffect.EdgeEffectApi31;
import com.repackaged.encoding.Decoder;
import com.repackaged.encoding.Encoder;
import com.repackaged.features.BaseFeature;
import com.repackaged.features.Feature;
import com.repackaged.features.FeatureDescriptor;
import com.repackaged.features.FeatureRegistry;
import com.repackaged.files.FileNames;
import com.repackaged.floats.FloatValues;
import com.repackaged.formatting.FormattingStrings;
import com.repackaged.geometry.OffsetPacking;
import com.repackaged.groups.IndexedGroups;
import kotlin.jvm.internal.Intrinsics;
import com.repackaged.internal.ReflectionAccess;
import com.repackaged.json.JsonDecoder;
import com.repackaged.json.JsonEncoder;
import com.repackaged.layout.LayoutMessages;
import com.repackaged.lookup.ClassLookupResult;
import com.repackaged.math.FloatMath;
import com.repackaged.messages.ErrorMessages;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;
import com.repackaged.modifier.ModifierNode;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import com.repackaged.naming.ClassNameFormatter;
import com.repackaged.node.NodeOwner;
import com.repackaged.platform.JavaVersionInfo;
import com.repackaged.pooling.PoolingContainerListenerHolder;
import com.repackaged.progressions.IntSpan;
import com.repackaged.progressions.IntSpanIterator;
import com.repackaged.reflect.SuppressedAccess;
import com.repackaged.regex.RegexMatch;
import com.repackaged.runtime.DefaultRuntime;
import com.repackaged.runtime.RuntimeInstance;
import com.repackaged.savedstate.SavedStateMessages;
import com.repackaged.scopes.DescriptorScope;
import com.repackaged.scopes.KindFilter;
import com.repackaged.sequences.SequenceIterator;
import com.repackaged.slices.AssetSlice;
import com.repackaged.text.MatchedGroup;
import com.repackaged.text.StringConversions;
import com.repackaged.text.StringSearch;
import com.repackaged.time.DurationJvm;
import com.repackaged.time.DurationMath;
import com.repackaged.units.BottomAppBarTarget;
import com.repackaged.visibility.MappedVisibility;
import com.repackaged.visibility.VisibilityMappings;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;
import kotlin.time.DurationUnit;

/**
 * Subclasses must supply the position, release, edge, capture and clamp callbacks. The other
 * callbacks have defaults that return zero or do nothing.
 */
public abstract class CommonUtils {

    /**
     * Returns zero unless a subclass overrides it. getSwipeThreshold below behaves the same way.
     */
    public int getViewDragRange(View child) {
        return 0;
    }

    public int getSwipeThreshold() {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract void onEdgeTouched(int flag);

    /**
     * Subclasses return whether this pointer may take hold of the given child view.
     */
    public abstract boolean tryCaptureView(View child, int pointerId);

    /**
     * Subclasses return the left coordinate to use in place of the proposed one. The vertical
     * variant below does the same for top.
     */
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public void onDragStateChanged(int state) {
    }

    public void onScrolled(int offset, int scrollProgress) {
    }

    /**
     * On API 31 and newer, reads the effect's current distance through EdgeEffectApi31. Older
     * platforms have no such query in this code path, so the result there is always 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0f;
    }

    /**
     * On API 31 and newer, returns the distance the platform reports from onPullDistance. On older
     * platforms it calls onPull and reports the whole deltaDistance as the result.
     */
    public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }


    /**
     * Holds the singleton created by getInstance. It is volatile so that the unlocked first read
     * in getInstance sees either null or a fully constructed object.
     */
    public static volatile RuntimeInstance instance = null;
    public static volatile DefaultRuntime defaultInstance = null;

    /**
     * Returns the lazily created singleton bound to the application context.
     */
    public static RuntimeInstance getInstance(Context context) {
        // The singleton keeps the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        // Reads the volatile field once into a local, so the common case after creation returns
        // without taking the lock.
        RuntimeInstance current = instance;
        if (current == null) {
            synchronized (RuntimeInstance.class) {
                // Checks again under the lock, because another thread may have created the
                // instance between the first check and entering the block. Without this, two
                // instances could be built.
                current = instance;
                if (current == null) {
                    current = new RuntimeInstance(new ContextProvider(applicationContext), 0);
                    instance = current;
                }
            }
        }
        return current;
    }


    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged even
     * when it is a checked exception. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) to satisfy the compiler; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Keeps reading because a single read may return fewer bytes than requested. i counts the
     * bytes still missing, and reading stops early at end of stream. The result is the number of
     * bytes filled: for a 10-byte buffer, reads of 6 then 4 return 10, while 6 then -1 returns 6.
     * An empty buffer returns 0 without reading.
     */
    public static long readFullyInto(InputStream inputStream, byte[] buffer) throws IOException {
        int i = buffer.length;
        while (i > 0) {
            int read = inputStream.read(buffer, buffer.length - i, i);
            if (read < 0) {
                break;
            }
            i -= read;
        }
        return buffer.length - i;
    }


    /**
     * Closes a stream but ignores errors.
     *
     * @param closeable the stream to close. May be null, in which case nothing happens.
     */
    public static void closeQuietly(Closeable closeable) {
        // Only IOException is swallowed; runtime exceptions from close still propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Closes the given Closeable object, ignoring any IOException.
     * If an IOException had already occurred then it is not ignored.
     *
     * @param closeable   the object to close
     * @param name        name used when logging the IOException
     * @param previousIOE a previous IOException, or null
     * @return the {@code previousIOE} value, or the IOException from closing {@code closeable}
     */
    public static IOException closeAndLogError(Closeable closeable, String name, IOException previousIOE) {
        // The first error wins. A close failure is always logged, but it is returned only when no
        // earlier IOException was passed in, so the caller can rethrow the original cause.
        IOException result = previousIOE;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w("PdfBox-Android", "Error closing ".concat(name), e);
            if (result == null) {
                result = e;
            }
        }
        return result;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Turns each BookmarkItem into a Pair of page number and title, keeping list order. The list
     * is presized from the page list, with 10 passed as the fallback. The entity is built with id
     * 0L and the document path; the remaining constructor arguments are fixed values.
     */
    public static final BookmarkEntity toBookmarkEntity(BookmarkDocument document) {
        Iterable pages;
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(pages = document.pageList, 10));
        for (BookmarkItem it : (Iterable<BookmarkItem>) pages) {
            Pair pair = new Pair(Integer.valueOf(it.page), it.title);
            arrayList.add(pair);
        }
        return new BookmarkEntity(0L, document.path, arrayList, 1, null);
    }

    /**
     * Reverses toBookmarkEntity. Pair.a is read as the page number and Pair.b as the title. Only
     * the path and the page list carry over into the document.
     */
    public static final BookmarkDocument toBookmarkDocument(BookmarkEntity bookmarkEntity) {
        String path = bookmarkEntity.getDocumentPath();
        Iterable pages = bookmarkEntity.getListPageBookmark();
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(pages, 10));
        for (Pair it : (Iterable<Pair>) pages) {
            BookmarkItem item = new BookmarkItem(((Number) it.a).intValue(), (String) it.b);
            arrayList.add(item);
        }
        return new BookmarkDocument(path, arrayList);
    }


    /**
     * Buffers the whole stream in memory. Read errors surface unchecked, through copyStream.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copyStream(inputStream, bytes);
        return bytes.toByteArray();
    }


    /**
     * Copies the content of a InputStream into an OutputStream
     */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[4096];
            int amountRead;
            while ((amountRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, amountRead);
            }
        } catch (Throwable undeclared) {
            // Rethrows any failure as is, including IOException, even though this method declares
            // no checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Applies a binary patch: each control byte either copies literal bytes from the patch
    // or copies a range of the source, until a zero control byte ends the patch.
    public static void applyPatch(com.google.android.play.core.assetpacks.c source, InputStream patch, PatchOutputStream output, long newLen) throws IOException {
        // One 16 KiB scratch buffer is shared by both copy helpers. Its size matches the
        // 16384-byte chunk cap they use, so every chunk fits.
        byte[] buffer = new byte[1024 * 16];
        long outputOffset = 0;

        // DataInputStream supplies the big-endian readInt, readUnsignedShort and readLong calls
        // that the instruction operands are decoded with.
        DataInputStream patchStream = new DataInputStream(new BufferedInputStream(patch, 1024 * 4));

        // The header is a 4-byte magic value followed by a one-byte version. A mismatch in either
        // fails before anything is written to output.
        int magic = patchStream.readInt();
        if (magic != -771763713) {
            throw new al("Unexpected magic=".concat(String.format("%x", Integer.valueOf(magic))));
        }
        int version = patchStream.read();
        if (version != 4) {
            throw new al(ErrorMessages.concat(version, "Unexpected version="));
        }

        try {
            while (true) {
                // Bytes still allowed before newLen is reached. Both helpers reject any
                // instruction longer than this with "Output length overrun".
                long outputLength = newLen - outputOffset;
                // Reaching end of stream before the zero terminator means the patch is incomplete,
                // so it fails instead of returning quietly.
                int controlByte = patchStream.read();
                if (controlByte == -1) {
                    throw new IOException("Patch file overrun");
                }
                if (controlByte == 0) {
                    return;
                }
                int copyLen;
                // Bytes 1 to 246 (the default branch) are literal runs of that length. 247 and 248
                // are literal runs with a 2-byte or 4-byte length. Bytes 249 to 255 copy from
                // source, using these offset/length widths: 249 u16/u8, 250 u16/u16, 251 u16/int,
                // 252 int/u8, 253 int/u16, 254 int/int, 255 long/int. For example, control byte 5
                // writes the next five patch bytes and advances the offset by 5.
                switch (controlByte) {
                    case 247:
                        copyLen = patchStream.readUnsignedShort();
                        copyFromPatch(buffer, patchStream, output, copyLen, outputLength);
                        break;
                    case 248:
                        // readInt is signed, so a length of 2^31 or more arrives negative.
                        // copyFromPatch rejects it as "copyLength negative".
                        copyLen = patchStream.readInt();
                        copyFromPatch(buffer, patchStream, output, copyLen, outputLength);
                        break;
                    case 249: {
                        long inOffset = patchStream.readUnsignedShort();
                        // read() signals end of stream with -1 instead of throwing, which is why
                        // the one-byte length gets an explicit check.
                        copyLen = patchStream.read();
                        if (copyLen == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 250: {
                        long inOffset = patchStream.readUnsignedShort();
                        copyLen = patchStream.readUnsignedShort();
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 251: {
                        long inOffset = patchStream.readUnsignedShort();
                        copyLen = patchStream.readInt();
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 252: {
                        long inOffset = patchStream.readInt();
                        copyLen = patchStream.read();
                        if (copyLen == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 253: {
                        long inOffset = patchStream.readInt();
                        copyLen = patchStream.readUnsignedShort();
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 254: {
                        long inOffset = patchStream.readInt();
                        copyLen = patchStream.readInt();
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    case 255: {
                        long inOffset = patchStream.readLong();
                        copyLen = patchStream.readInt();
                        copyFromSource(buffer, source, output, inOffset, copyLen, outputLength);
                        break;
                    }
                    default:
                        copyLen = controlByte;
                        copyFromPatch(buffer, patchStream, output, copyLen, outputLength);
                        break;
                }
                // Advancing the offset shrinks outputLength for the next instruction, which bounds
                // the total output to newLen.
                outputOffset += (long) copyLen;
            }
        } finally {
            // Flushing in finally pushes out everything written so far, whether the patch ends
            // normally or with an exception.
            output.flush();
        }
    }


    /**
     * Rejects negative or over-budget lengths before writing anything. It then copies in chunks of
     * at most 16384 bytes, so the buffer must hold at least that many; for example, len 40000 goes
     * as 16384, 16384 and 7232. If the patch ends mid-chunk, readFully throws EOFException, which
     * is reported as "patch underrun".
     */
    public static void copyFromPatch(byte[] buffer, DataInputStream patch, PatchOutputStream output, int len, long remLenOut) throws IOException {
        if (len < 0) {
            throw new IOException("copyLength negative");
        } else if (len > remLenOut) {
            throw new IOException("Output length overrun");
        } else {
            while (len > 0) {
                try {
                    int readLen = Math.min(len, 16384);
                    patch.readFully(buffer, 0, readLen);
                    output.write(buffer, 0, readLen);
                    len -= readLen;
                } catch (EOFException e) {
                    throw new IOException("patch underrun");
                }
            }
        }
    }


    /**
     * Checks the length, the offset and the output budget first. It then opens a stream over the
     * source range starting at inOffset for copyLen bytes, through an AssetSlice, and copies it in
     * chunks of at most 16384 bytes.
     */
    public static void copyFromSource(byte[] buffer, com.google.android.play.core.assetpacks.c source, PatchOutputStream output, long inOffset, int copyLen, long remLenOut) throws IOException {
        if (copyLen < 0) {
            throw new IOException("copyLength negative");
        } else if (inOffset < 0) {
            throw new IOException("inputOffset negative");
        } else if (((long) copyLen) > remLenOut) {
            throw new IOException("Output length overrun");
        } else {
            try {
                AssetSlice slice = new AssetSlice(source, inOffset, (long) copyLen);
                InputStream in;
                synchronized (slice) {
                    // Computes the start and size passed to openStream, both taken through
                    // slice.clamp.
                    long sliceLength = slice.end - slice.start;
                    long from = slice.clamp(slice.start);
                    long size = slice.clamp(sliceLength + from) - from;
                    in = slice.source.openStream(from, size);
                }

                while (copyLen > 0) {
                    try {
                        int rdLen = Math.min(copyLen, 16384);
                        int read;
                        // Fills the whole chunk, since read may return less than requested. A -1
                        // before the chunk is full means the source ended early, which is reported
                        // as "truncated input stream".
                        for (int off = 0; off < rdLen; off += read) {
                            read = in.read(buffer, off, rdLen - off);
                            if (read == -1) {
                                throw new IOException("truncated input stream");
                            }
                        }
                        output.write(buffer, 0, rdLen);
                        copyLen -= rdLen;
                    } catch (Throwable th) {
                        // On any failure the stream is closed before rethrowing. A failure from
                        // close is attached as suppressed, so the original error is the one
                        // reported.
                        try {
                            in.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                in.close();
            } catch (EOFException e) {
                throw new IOException("patch underrun", e);
            }
        }
    }

    /**
     * One axis must be more than twice the other to count. Positive dx gives 2, negative dx gives
     * 1, positive dy gives 4, negative dy gives 3, and anything else gives 0. For example, dx=10
     * and dy=4 gives 2 because 10 > 8, while dx=10 and dy=6 gives 0.
     */
    public static int getDirectionCode(float dx, float dy) {
        int directionCode = 0;

        if (Math.abs(dx) > Math.abs(dy) * 2) {
            directionCode = dx > 0 ? 2 : 1;
        } else if (Math.abs(dy) > Math.abs(dx) * 2) {
            directionCode = dy > 0 ? 4 : 3;
        }
        return directionCode;
    }

    /**
     * The holder is stored as a view tag under a resource id. It is created on the first call, so
     * later calls return the same holder and its listener list builds up across calls.
     */
    public static final PoolingContainerListenerHolder getPoolingListenerHolder(View view) {
        int poolingContainerListenerHolderTagId = R.id.pooling_container_listener_holder_tag;
        PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) view.getTag(poolingContainerListenerHolderTagId);
        if (holder == null) {
            holder = new PoolingContainerListenerHolder();
            view.setTag(poolingContainerListenerHolderTagId, holder);
        }

        return holder;
    }

    /**
     * For each view in the sequence that androidx.core.view.b.a returns for this view, walks that
     * view's listener holder. For each listener's compose view, it calls a() on c when c is set,
     * then clears c and requests layout. Views without a holder get an empty one attached as a
     * side effect.
     */
    public static final void disposeComposeViews(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator iterator = androidx.core.view.b.a(view).iterator();

        while (true) {
            SequenceIterator views = (SequenceIterator) iterator;
            if (!views.hasNext()) {
                return;
            }
            ArrayList listeners = getPoolingListenerHolder((View) views.next()).list;
            // Release listeners from the last one to the first
            for (int index = ListOperations.lastIndex(listeners); -1 < index; index--) {
                AbstractComposeView composeView = ((ComposeReleaseListener) listeners.get(index)).view;
                androidx.compose.ui.platform.p composition = composeView.c;
                if (composition != null) {
                    composition.a();
                }
                // Clearing c means a second pass over the same view finds null and skips a().
                composeView.c = null;
                composeView.requestLayout();
            }
        }
    }

    /**
     * Gathers every descriptor whose name equals the argument. A name that matches none throws
     * instead of returning false, and the result is true if any match reports framework or
     * provider support.
     */
    public static boolean isFeatureEnabled(String feature) {
        BaseFeature base = FeatureRegistry.BASE;
        Collection features = Collections.unmodifiableSet(FeatureDescriptor.ALL);
        HashSet matching = new HashSet<>();
        for (Feature item : (Collection<Feature>) features) {
            if (((FeatureDescriptor) item).name.equals(feature)) {
                matching.add(item);
            }
        }

        if (matching.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(feature));
        }

        for (Feature item : (HashSet<Feature>) matching) {
            FeatureDescriptor descriptor = (FeatureDescriptor) item;
            if (descriptor.isSupportedByFramework() || descriptor.isSupportedByProvider()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Positions 0 and 1 both give start; higher positions add (position - 1) steps. For example,
     * start 10, group 4 and position 3 give 10 + 2*4 = 18.
     */
    public static float stepOffset(float start, float group, int position) {
        int steps = Math.max(0, position - 1);
        return (float) steps * group + start;
    }

    /**
     * Any positive position shifts start by half a group, so start 10, group 4 and position 2 give
     * 12. Zero or negative positions return start unchanged.
     */
    public static float centerOffset(float start, float group, int position) {
        if (position > 0) {
            start += group / (float) 2;
        }

        return start;
    }

    /**
     * A positive position gives the midpoint past to, for example to=20 and segmentScale=6 give
     * 23. Otherwise it returns from.
     */
    public static float selectOffset(int position, float from, float to, float segmentScale) {
        if (position > 0) {
            return segmentScale / (float) 2 + to;
        }

        return from;
    }

    /**
     * Treats xValues as keyframes on a circle and picks the first segment that contains progress,
     * including the closing segment from the last x back to the first. Inside that segment it
     * scales the y difference by the fraction of the x span covered, adds the starting y, and
     * takes the result mod 1. For example, x=[0.2,0.6], y=[0.0,0.5] and progress 0.4 give span
     * 0.4, fraction 0.5 and result 0.25. An empty xValues throws NoSuchElementException.
     */
    public static final float interpolate(FloatValues xValues, FloatValues yValues, float progress) {
        Intrinsics.checkNotNullParameter(xValues, "xValues");
        Intrinsics.checkNotNullParameter(yValues, "yValues");
        if (!(0.0F <= progress) || !(progress <= 1.0F)) {
            String message = "Invalid progress: " + progress;
            throw new IllegalArgumentException(message.toString());
        }
        Iterator iterator = CollectionUtils.until(0, xValues.size).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIteratorBase) iterator).nextInt();
            float start = xValues.get(index);
            int next = index + 1;
            float end = xValues.get(next % xValues.size);
            // The segment may wrap around 1.0
            if (end >= start ? start <= progress && progress <= end : progress >= start || progress <= end) {
                int nextIndex = next % xValues.size;
                // A span below 0.001 is treated as a jump, and the midpoint factor 0.5 is used
                // instead of dividing by a near-zero span.
                float span = FloatMath.mod(xValues.get(nextIndex) - xValues.get(index), 1.0F);
                return FloatMath.mod(FloatMath.mod(yValues.get(nextIndex) - yValues.get(index), 1.0F)
                        * (span < 0.001F ? 0.5F : FloatMath.mod(progress - xValues.get(index), 1.0F) / span) + yValues.get(index), 1.0F);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Shifts left once, leaving the lowest bit 0 to mark a value held in nanoseconds. For example,
     * 5 ns encodes as 10.
     */
    public static final long nanosToDuration(long nanos) {
        int marker = DurationMath.MARKER;
        int jvmMarker = DurationJvm.MARKER;
        return nanos << 1;
    }

    /**
     * Shifts left and sets the lowest bit to 1, marking a value held in milliseconds. For example,
     * 7 ms encodes as 15.
     */
    public static final long encodeDurationOverflow(long unitDiscriminator) {
        int marker = DurationMath.MARKER;
        int jvmMarker = DurationJvm.MARKER;
        return (unitDiscriminator << 1) + 1L;
    }

    public static final long millisToDuration(long millis) {
        // Millisecond values inside these bounds still fit after multiplying by 1,000,000, so they
        // are stored as nanoseconds: 1500 ms becomes 1,500,000,000 ns, encoded as 3,000,000,000.
        // Larger values are clamped and kept in milliseconds.
        return -4611686018426L <= millis && millis < 4611686018427L ? nanosToDuration(millis * 1000000) : encodeDurationOverflow(CollectionUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * For units up to SECONDS in DurationUnit order, any int converts to nanoseconds within range;
     * Integer.MAX_VALUE seconds is about 2.1e18 ns. Coarser units go through the range check in
     * toDurationLong.
     */
    public static final long toDurationInt(int value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return unit.compareTo(DurationUnit.SECONDS) <= 0 ? nanosToDuration(BottomAppBarTarget.convertDuration(value, unit, DurationUnit.NANOSECONDS)) : toDurationLong(value, unit);
    }

    /**
     * Works out the largest magnitude in this unit that still fits the nanosecond form. Values
     * inside it are stored as nanoseconds, for example 3 MINUTES becomes 180,000,000,000 ns,
     * encoded as 360,000,000,000. Values outside it are rescaled to the millisecond unit, clamped
     * and flagged with encodeDurationOverflow.
     */
    public static final long toDurationLong(long value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
        long maxInUnit = BottomAppBarTarget.convertDuration(4611686018426999999L, nanosUnit, unit);
        if (-maxInUnit <= value && value <= maxInUnit) {
            return nanosToDuration(BottomAppBarTarget.convertDuration(value, unit, nanosUnit));
        } else {
            DurationUnit millisUnit = DurationUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(millisUnit, "targetUnit");
            return encodeDurationOverflow(CollectionUtils.coerceIn(millisUnit.a_3.convert(value, unit.a_3), -4611686018427387903L, 4611686018427387903L));
        }
    }

    /**
     * Adding a throwable to itself is skipped. When JavaVersionInfo.version is set and below 19,
     * it goes through the reflective SuppressedAccess.addSuppressed method, and nothing happens if
     * that method is null. Otherwise it calls addSuppressed directly. Any failure, including a
     * reflective one, is rethrown unchecked.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (throwable != exception) {
                Integer version = JavaVersionInfo.version;
                if (version != null && version.intValue() < 19) {
                    Method method = SuppressedAccess.addSuppressed;
                    if (method != null) {
                        method.invoke(throwable, exception);
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final boolean areEqual(int it, int element) {
        return element == it;
    }

    public static final void setExclusiveSpan(SpannableString string, Object span, int start, int end) {
        Intrinsics.checkNotNullParameter(span, "span");
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range is
        // not covered by the span.
        string.setSpan(span, start, end, 33);
    }

    public static String stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // Flushing before reading the writer makes sure all of the trace text printed through the
        // PrintWriter is in the result.
        pw.flush();
        String trace = sw.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "toString(...)");
        return trace;
    }

    /**
     * With map set, it finds first in candidates, or else second, or else null. If that match is
     * first while third equals second, the result is null; otherwise third is returned, falling
     * back to the match when third is null. For example, {A} with first=A, second=B and third=B
     * gives null. Without map, third is added to the set, and the result is its only element, or
     * null when the set has zero or several elements.
     */
    public static final Object pickEnumCandidate(Set candidates, Enum first, Enum second, Enum third, boolean map) {
        if (map) {
            Enum present;
            if (candidates.contains(first)) {
                present = first;
            } else if (candidates.contains(second)) {
                present = second;
            } else {
                present = null;
            }
            if (Intrinsics.areEqual(present, first) && Intrinsics.areEqual(third, second)) {
                third = null;
            } else if (third == null) {
                third = present;
            }
            return third;
        }
        if (third != null) {
            Set withThird = CollectionOperations.toSet(SetOperations.plus(candidates, third));
            if (withThird != null) {
                candidates = withThird;
            }
        }
        return CollectionOperations.singleOrNull(candidates);
    }

    public static final long parseLongClamped(String value) {
        int length = value.length();
        int start;
        // A leading '+' or '-' is skipped for the digit count. Only a leading '-' chooses
        // Long.MIN_VALUE when clamping.
        if (length > 0 && StringSearch.containsCharIn("+-", value.charAt(0))) {
            start = 1;
        } else {
            start = 0;
        }

        scan:
        {
            // Values with more than 16 significant digits are clamped instead of parsed
            if (length - start > 16) {
                int firstNonZeroIndex = start;
                // Counts only the unbroken run of leading zeros. Any character outside 0 to 9 (':'
                // follows '9') ends the scan, and Long.parseLong then throws
                // NumberFormatException. For example, a 20-character "000...0123" has 3
                // significant digits and is parsed as 123.
                for (int index = start; index < length; index++) {
                    char ch = value.charAt(index);
                    if (ch == '0') {
                        if (firstNonZeroIndex == index) {
                            ++firstNonZeroIndex;
                        }
                    } else if ('1' > ch || ch >= ':') {
                        break scan;
                    }
                }
                // More than 16 significant digits returns the extreme value for the sign without
                // parsing. For example, "+12345678901234567", with 17 digits, gives
                // Long.MAX_VALUE. Sixteen digits or fewer always fit in a long, so parseLong
                // handles them.
                if (length - firstNonZeroIndex > 16) {
                    return value.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
                }
            }
        }

        // A '+' is dropped only when a digit follows it, so strings such as "+-5" still reach
        // parseLong unchanged and fail there.
        if (StringConversions.startsWith(value, "+", false) && length > 1) {
            char ch = value.charAt(1);
            if ('0' <= ch && ch < ':') {
                value = StringSearch.dropChars(1, value);
            }
        }

        return Long.parseLong(value);
    }

    /**
     * Accepts an optional sign, then 'P', then an optional day component, then optionally 'T'
     * followed by hour, minute and second components. Each component is a number immediately
     * followed by its unit letter. Each unit must be strictly smaller than the one before, so
     * repeats and reordering are rejected; for example, "PT1M30.5S" gives 90.5 s. 'M' before 'T'
     * is rejected, so months are not supported.
     */
    public static final long parseIsoDuration(String value) {
        int length = value.length();
        if (length == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        int marker = DurationMath.MARKER;
        char ch = value.charAt(0);
        int index;
        if (ch != '+' && ch != '-') {
            index = 0;
        } else {
            index = 1;
        }
        boolean isNegative = index > 0 && ch == '-';
        if (length <= index) {
            throw new IllegalArgumentException("No components");
        }
        if (value.charAt(index) != 'P') {
            throw new IllegalArgumentException();
        }
        index++;
        if (index == length) {
            throw new IllegalArgumentException();
        }
        DurationUnit prevUnit = null;
        long result = 0L;
        boolean afterT = false;
        while (index < length) {
            if (value.charAt(index) == 'T') {
                // Rejects a second 'T' as well as a 'T' at the very end, such as "PT", because
                // either leaves no time components.
                if (afterT || ++index == length) {
                    throw new IllegalArgumentException();
                }
                afterT = true;
                continue;
            }
            int valueEndIndex;
            // A component runs over digits, '+', '-' and '.' until the first other character,
            // which must be the unit letter.
            for (valueEndIndex = index; valueEndIndex < value.length(); valueEndIndex++) {
                char ch3 = value.charAt(valueEndIndex);
                if (('0' > ch3 || ch3 >= ':') && !StringSearch.containsCharIn("+-.", ch3)) {
                    break;
                }
            }
            String component = value.substring(index, valueEndIndex);
            Intrinsics.checkNotNullExpressionValue(component, "substring(...)");
            // An empty component, as in "PTS", means a unit letter with no number in front of it.
            if (component.length() == 0) {
                throw new IllegalArgumentException();
            }
            int unitIndex = component.length() + index;
            if (unitIndex < 0 || unitIndex >= value.length()) {
                throw new IllegalArgumentException("Missing unit for value ".concat(component));
            }
            char unitChar = value.charAt(unitIndex);
            index = unitIndex + 1;
            DurationUnit unit;
            if (!afterT) {
                if (unitChar != 'D') {
                    throw new IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar);
                }
                unit = DurationUnit.DAYS;
            } else if (unitChar != 'H') {
                if (unitChar != 'M') {
                    if (unitChar != 'S') {
                        throw new IllegalArgumentException("Invalid duration ISO time unit: " + unitChar);
                    }
                    unit = DurationUnit.SECONDS;
                } else {
                    unit = DurationUnit.MINUTES;
                }
            } else {
                unit = DurationUnit.HOURS;
            }
            // DurationUnit order runs from NANOSECONDS up to DAYS, so the new unit must compare
            // strictly below the previous one. For example, "PT1S2M" fails here.
            if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            int dotIndex = StringSearch.indexOfChar(component, '.', 0, false, 6);
            // Only seconds may carry a fraction, and only when the dot is not the first character.
            // Otherwise, for example ".5S" or "1.5H", the text goes to parseLongClamped, which
            // throws NumberFormatException.
            if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                String whole = component.substring(0, dotIndex);
                Intrinsics.checkNotNullExpressionValue(whole, "substring(...)");
                // The whole seconds and the fraction are encoded separately and then summed. For
                // "30.5", that is 30 s plus 0.5 s, which is 500,000,000 ns after rounding.
                long withWhole = DurationMath.plus(result, toDurationLong(parseLongClamped(whole), unit));
                String fraction = component.substring(dotIndex);
                Intrinsics.checkNotNullExpressionValue(fraction, "substring(...)");
                double fractionValue = Double.parseDouble(fraction);
                double nanos = BottomAppBarTarget.convertDurationDouble(fractionValue, unit, DurationUnit.NANOSECONDS);
                if (Double.isNaN(nanos)) {
                    throw new IllegalArgumentException("Duration value cannot be NaN.");
                }
                if (Double.isNaN(nanos)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                long rounded = Math.round(nanos);
                long fractionDuration;
                // A rounded fraction that still fits in the nanosecond form is used directly.
                // Otherwise the fraction is recomputed in milliseconds and encoded through
                // millisToDuration.
                if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L) {
                    fractionDuration = nanosToDuration(rounded);
                } else {
                    double millis = BottomAppBarTarget.convertDurationDouble(fractionValue, unit, DurationUnit.MILLISECONDS);
                    if (Double.isNaN(millis)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    fractionDuration = millisToDuration(Math.round(millis));
                }
                result = DurationMath.plus(withWhole, fractionDuration);
            } else {
                result = DurationMath.plus(result, toDurationLong(parseLongClamped(component), unit));
            }
            prevUnit = unit;
        }

        // For "-PT2H", the positive result 14,400,000,000,000 (7200 s in ns, shifted) becomes
        // -14,400,000,000,000, and the low flag bit stays 0.
        if (isNegative) {
            // Negate the value while keeping the unit flag in the lowest bit
            result = (-(result >> 1) << 1) + ((int) result & 1);
            int jvmMarker = DurationJvm.MARKER;
        }

        return result;
    }

    /**
     * Validates the bounds, then packs all four values into one long. The lowest two bits hold a
     * size code, minWidth starts at bit 2, minHeight sits at a table-chosen offset, maxHeight+1
     * sits 31 bits above that offset, and maxWidth+1 starts at bit 33. When a maximum is
     * Integer.MAX_VALUE, the field size is taken from the minimum instead.
     */
    public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth) {
            String message = "maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (maxHeight < minHeight) {
            String message = "maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (minWidth < 0 || minHeight < 0) {
            String message = LayoutMessages.format(minWidth, "minWidth(", ") and minHeight(", minHeight, ") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
        int height = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        int heightField = CollectionUtils.bitsNeededFor(height);
        int width = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int widthField = CollectionUtils.bitsNeededFor(width);
        if (heightField + widthField > 31) {
            throw new IllegalArgumentException(LayoutMessages.format(width, "Can't represent a width of ", " and height of ", height,
                    " in Constraints"));
        }
        long bitsNeedForSizes;
        // Only the field widths 13, 15, 16 and 18 are expected from bitsNeededFor. They map to the
        // two-bit codes 3, 2, 0 and 1, which also index ConstraintTables.MIN_HEIGHT_OFFSETS.
        switch (widthField) {
            case 13:
                bitsNeedForSizes = 3L;
                break;
            case 15:
                bitsNeedForSizes = 2L;
                break;
            case 16:
                bitsNeedForSizes = 0L;
                break;
            case 18:
                bitsNeedForSizes = 1L;
                break;
            default:
                throw new IllegalStateException("Should only have the provided constants.");
        }

        // Storing max+1 leaves 0 free to mean an unbounded Integer.MAX_VALUE, while a real maximum
        // of 0 is stored as 1.
        int maxWidthValue = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        int maxHeightValue = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        int minHeightOffset = ConstraintTables.MIN_HEIGHT_OFFSETS[(int) bitsNeedForSizes];
        // Addition binds tighter than shift, so maxHeightValue is shifted by minHeightOffset + 31
        // as one amount.
        return (long) maxWidthValue << 33 | (bitsNeedForSizes | (long) minWidth << 2) | (long) minHeight << minHeightOffset
                | (long) maxHeightValue << minHeightOffset + 31;
    }

    public static final BinaryClass findKotlinClass(ClassFinder finder, ClassId classId, JvmMetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(finder, "<this>");
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        ClassLookupResult result = finder.find(classId, jvmMetadataVersion);
        // Returns null when the finder reports no result, instead of throwing.
        return result != null ? (BinaryClass) result.binaryClass : null;
    }

    public static Collection getContributedDescriptorsDefault(DescriptorScope scope, KindFilter kindFilter, int mask) {
        // Bit 0 of mask selects KindFilter.DEFAULT in place of the given filter. The second
        // argument passed to the scope is always the same fixed value.
        KindFilter filter = (mask & 1) != 0 ? KindFilter.DEFAULT : kindFilter;
        DescriptorScope.Companion.getClass();
        return scope.getContributedDescriptors(filter, kotlin.reflect.jvm.internal.impl.resolve.scopes.c.b);
    }

    /**
     * Throws IllegalArgumentException instead of returning null when the key holds no Bundle.
     */
    public static final Bundle requireBundle(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle nested = bundle.getBundle(key);
        if (nested == null) {
            throw new IllegalArgumentException(SavedStateMessages.concat("No valid saved state was found for the key '", key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        }
        return nested;
    }

    /**
     * "TRuntime." is 9 characters, so on older platforms any name longer than 14 characters is
     * cut. For example, a 16-character name yields a 23-character tag that loses its last two
     * characters.
     */
    public static String getLogTag(String name) {
        // Before API 26 log tags are limited to 23 characters
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(name);
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(name);
    }

    /**
     * Proposes "<name>_converted.<extension>" next to the original and returns it if it does not
     * exist yet. Otherwise it scans the siblings for that base name, optionally followed by "(n)",
     * and returns the highest n plus one. For example, with report_converted.txt and
     * report_converted(2).txt present, the result is report_converted(3).txt.
     */
    public static File getConvertedFile(File originalFile, String extension) {
        Intrinsics.checkNotNullParameter(originalFile, "originalFile");
        File parentFile = originalFile.getParentFile();
        String baseName = FileNames.nameWithoutExtension(originalFile).concat("_converted");
        String fileName = FormattingStrings.concat(baseName, ".", extension);
        File file = new File(parentFile, fileName);
        if (!file.exists()) {
            return file;
        }
        Intrinsics.checkNotNullParameter(baseName, "literal");
        String quoted = Pattern.quote(baseName);
        Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
        String pattern = FormattingStrings.appendAndBuild(new StringBuilder("^").append(quoted).append("(?:\\((\\d+)\\))?\\."), extension, "$");
        Regex regex = new Regex(pattern);
        int maxIndex = 0;
        File[] files;
        List indices;
        if (parentFile != null && (files = parentFile.listFiles()) != null) {
            ArrayList found = new ArrayList<>();
            indices = found;
            for (File candidate : files) {
                String name = candidate.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                RegexMatch match = regex.a(name);
                MatchedGroup group;
                Integer number;
                int index;
                // Files that do not match, and the plain unnumbered name, both count as 0. That
                // keeps the maximum at least 0, so the first numbered name is "(1)".
                if (match != null && (group = ((IndexedGroups) match.groups).get(1)) != null && (number = StringConversions.toIntOrNull(group.value)) != null) {
                    index = number;
                } else {
                    index = 0;
                }
                found.add(Integer.valueOf(index));
            }
        } else {
            // With no parent directory, or an unreadable one, the list stays empty and the "(1)"
            // name is returned without a scan.
            indices = EmptyList.INSTANCE;
        }
        if (!indices.isEmpty()) {
            Integer max = (Integer) CollectionOperations.maxOrNull(indices);
            if (max != null) {
                maxIndex = max;
            }
        }
        String numberedName = baseName + "(" + (maxIndex + 1) + ")." + extension;
        return new File(parentFile, numberedName);
    }

    /**
     * Same scheme as getConvertedFile, with no suffix and a fixed .pdf extension. For example,
     * scan.jpg maps to scan.pdf, and if scan.pdf and scan(1).pdf already exist, the result is
     * scan(2).pdf.
     */
    public static File getUniquePdfFile(File originalFile) {
        Intrinsics.checkNotNullParameter(originalFile, "originalFile");
        File parentFile = originalFile.getParentFile();
        String baseName = FileNames.nameWithoutExtension(originalFile);
        String fileName = baseName.concat(".pdf");
        File file = new File(parentFile, fileName);
        if (!file.exists()) {
            return file;
        }
        String quoted = Pattern.quote(baseName);
        Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
        String pattern = "^" + quoted + "(?:\\((\\d+)\\))?\\.pdf$";
        Regex regex = new Regex(pattern);
        int maxIndex = 0;
        File[] files;
        List indices;
        if (parentFile != null && (files = parentFile.listFiles()) != null) {
            ArrayList found = new ArrayList<>();
            indices = found;
            for (File candidate : files) {
                String name = candidate.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                RegexMatch match = regex.a(name);
                MatchedGroup group;
                Integer number;
                int index;
                if (match != null && (group = ((IndexedGroups) match.groups).get(1)) != null && (number = StringConversions.toIntOrNull(group.value)) != null) {
                    index = number;
                } else {
                    index = 0;
                }
                found.add(Integer.valueOf(index));
            }
        } else {
            indices = EmptyList.INSTANCE;
        }
        if (!indices.isEmpty()) {
            Integer max = (Integer) CollectionOperations.maxOrNull(indices);
            if (max != null) {
                maxIndex = max;
            }
        }
        String numberedName = baseName + "(" + (maxIndex + 1) + ").pdf";
        return new File(parentFile, numberedName);
    }

    /**
     * Puts value in the upper 32 bits and leaves the lower 32 bits zero. For example, 5 gives
     * 21,474,836,480, and -1 gives 0xFFFFFFFF00000000.
     */
    public static final long packHighBits(int value) {
        int marker = OffsetPacking.MARKER;
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    /**
     * The child's aggregateKinds mask lets the method return null at once when nothing below has
     * the requested kind. Otherwise it walks the child chain and returns the first node whose
     * kinds intersect kind. A node with bit 2 set ends the search with null before its own kinds
     * are matched, even when kind includes bit 2.
     */
    public static final ModifierNode findChildNodeOfKind(NodeOwner owner, int kind) {
        ModifierNode child = ((ModifierNode) owner).node.child;
        ModifierNode none = null;
        if (child != null && (child.aggregateKinds & kind) != 0) {
            for (; child != null; child = child.child) {
                int kinds = child.kinds;
                if ((kinds & 2) != 0) {
                    return none;
                }
                if ((kinds & kind) != 0) {
                    return child;
                }
            }
            return none;
        }
        return none;
    }

    public static final MappedVisibility toMappedVisibility(DeclarationVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "<this>");
        MappedVisibility mapped = (MappedVisibility) VisibilityMappings.MAP.get(visibility);
        // An explicit entry in VisibilityMappings.MAP takes precedence. Only visibilities missing
        // from it go through VisibilityConverter.
        return mapped == null ? VisibilityConverter.convert(visibility) : mapped;
    }

    /**
     * Writes count question marks separated by commas, for example "?,?,?" for 3. Zero or a
     * negative count appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * First checks that every value lies in [0, 1]; NaN fails because both comparisons are false,
     * and once one value fails, inRange stays false. Then it counts descents, where a value is
     * below the one before it, and allows at most one. For example, [0.2, 0.8, 0.1, 0.5] passes,
     * while [0.5, 0.1, 0.9, 0.3] has two descents and throws. Empty and single-value inputs pass.
     */
    public static final void validateFloatMapping(FloatValues p) {
        Intrinsics.checkNotNullParameter(p, "p");
        Boolean inRange = Boolean.TRUE;
        float[] content = p.content;
        int size = p.size;
        int zero = 0;
        int index = 0;
        while (true) {
            boolean valid = true;
            if (index >= size) {
                break;
            }
            float value = content[index];
            if (!inRange || !(0.0F <= value) || !(value <= 1.0F)) {
                valid = false;
            }
            inRange = valid;
            index++;
        }
        if (!inRange) {
            String message = "FloatMapping - Progress outside of range: ".concat(FloatValues.joinToStringDefault(p, null, null, 31));
            throw new IllegalArgumentException(message.toString());
        }
        IntSpan range = CollectionUtils.until(1, p.size);
        int wraps;
        if (range instanceof Collection && ((Collection) range).isEmpty()) {
            wraps = 0;
        } else {
            Iterator iterator = range.iterator();
            wraps = 0;
            while (((IntSpanIterator) iterator).hasMore) {
                int current = ((IntIteratorBase) iterator).nextInt();
                // The counter check only trips if wraps goes past Integer.MAX_VALUE.
                if (p.get(current) < p.get(current - 1) && ++wraps < 0) {
                    ListOperations.throwCountOverflow();
                    throw null;
                }
            }
        }
        if ((wraps <= 1 ? 1 : zero) == 0) {
            String message = "FloatMapping - Progress wraps more than once: ".concat(FloatValues.joinToStringDefault(p, null, null, 31));
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder;
        // Any decoder that is not a JsonDecoder fails with an IllegalStateException that names its
        // actual class, rather than a ClassCastException.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
            Class type = decoder.getClass();
            String message = ClassNameFormatter.appendClassName(ReflectionAccess.factory, type, builder);
            throw new IllegalStateException(message);
        }
        return jsonDecoder;
    }

    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        JsonEncoder jsonEncoder;
        // Mirrors asJsonDecoder for encoders, with the same error naming the actual encoder class.
        if (encoder instanceof JsonEncoder) {
            jsonEncoder = (JsonEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
            Class type = encoder.getClass();
            String message = ClassNameFormatter.appendClassName(ReflectionAccess.factory, type, builder);
            throw new IllegalStateException(message);
        }
        return jsonEncoder;
    }

    public static void logDebug(String name, String format, Object arg) {
        String tag = getLogTag(name);
        // Level 3 is Log.DEBUG. The message is formatted only when that level is loggable for the
        // tag, so suppressed messages skip String.format.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logError(String name, String message, Exception error) {
        String tag = getLogTag(name);
        // Level 6 is Log.ERROR. The tag is computed with getLogTag, so it is truncated the same
        // way on older platforms.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, error);
        }
    }
}
