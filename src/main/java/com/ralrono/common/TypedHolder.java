/*
 * Holds a kind, a data payload and an int value whose meaning is fixed by the constructor used.
 * The methods serve separate uses: a byte reader over a byte array with value as the read
 * position, a char buffer with value as its used length, a bitmap compressor, an alert dialog
 * builder, a constraint state-set parser, a pointer-event classifier, a formatted status message
 * and a bottom-sheet command. Each method casts data to the type its own use expects, so calling
 * it on a holder built for another use throws ClassCastException. Only the constructors and
 * toString() read kind.
 */
package com.ralrono.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrono.accessibility.ViewCommand;
import com.ralrono.bytes.ByteArrayResource;
import com.ralrono.collections.ArrayQueue;
import com.ralrono.constraint.ConstraintState;
import com.ralrono.constraint.ConstraintStyleable;
import com.ralrono.constraint.ConstraintVariant;
import com.ralrono.dialog.AlertBuilder;
import com.ralrono.dialog.AlertDialogHolder;
import com.ralrono.dialog.DialogController;
import com.ralrono.dialog.DialogItemClickListener;
import com.ralrono.dialog.DialogListAdapter;
import com.ralrono.input.EventHolder;
import com.ralrono.keys.DialogKeyListener;
import com.ralrono.options.TranscodeOptions;
import com.ralrono.pointer.PointerChange;
import com.ralrono.pool.CharBufferPool;
import com.ralrono.pools.PoolConfig;
import com.ralrono.pools.SharedPools;
import com.ralrono.resource.ResourceRef;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.source.SourceHandle;
import com.ralrono.transcode.Transcoder;
import com.ralrono.tree.TreeNode;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class TypedHolder implements Transcoder, ViewCommand {

    /**
     * Chooses the constructor defaults and the toString() format; no other method reads it.
     */
    public int kind;
    /**
     * Payload for the current use, such as a byte[], char[], StringBuilder, AlertBuilder,
     * SparseArray of states, list or message string.
     */
    public Object data;
    /**
     * Number for the current use: read position for byte arrays, used length for char buffers,
     * compression quality, dialog theme id, status code or pointer event type.
     */
    public int value;

    /**
     * Kind 2 prepares JPEG at quality 100 for compressBitmap, and kind 4 starts an empty
     * StringBuilder with value 0. Every other kind gets value 255 and null data.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                data = Bitmap.CompressFormat.JPEG;
                value = 100;
                break;
            case 4:
                value = 0;
                data = new StringBuilder();
                break;
            default:
                value = 255;
                data = null;
                break;
        }
    }

    /**
     * Kind 6 status: the message is formatted once here, so a bad format string throws from the
     * constructor. For example, status 404 with "Not %s" and "found" prints as "404: Not found".
     */
    public TypedHolder(int statusCode, String errorMessage, Object... errorMultipleMessage) {
        kind = 6;
        data = String.format(errorMessage, errorMultipleMessage);
        value = statusCode;
    }

    /**
     * Sets only kind; data stays null, value stays 0, and b is ignored.
     */
    public TypedHolder(int kind, boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 0 pairs a duration in value with an array of frames in data.
     */
    public TypedHolder(int durationMs, ResultEntry[] frames) {
        this.kind = 0;
        this.value = durationMs;
        this.data = frames;
    }

    public TypedHolder(Context context) {
        this(context, AlertDialogHolder.resolveDialogTheme(context, 0));
    }

    /**
     * Kind 5 dialog builder: the builder's context is wrapped in the resolved dialog theme, while
     * value keeps the id as given, and create() later passes that id to the dialog.
     */
    public TypedHolder(Context context, int themeResId) {
        kind = 5;
        data = new AlertBuilder(new ContextThemeWrapper(
                context, AlertDialogHolder.resolveDialogTheme(context, themeResId)));
        value = themeResId;
    }

    /**
     * Kind 8 reads a state-set element. value starts at -1 and takes the resource id of the
     * attribute at index 0 of the stateSet styleable, if it is present. Every State child is then
     * collected, together with the Variants that follow it.
     */
    public TypedHolder(Context context, XmlResourceParser parser) {
        this.kind = 8;
        this.value = -1;
        this.data = new SparseArray<ConstraintState>();
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintStyleable.stateSet);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                this.value = a.getResourceId(attr, this.value);
            }
        }
        a.recycle();
        ConstraintState cState = null;
        try {
            int eventType = parser.getEventType();
            // In XmlPullParser, event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG. Parsing
            // stops at the end of the document or at the StateSet end tag.
            while (eventType != 1) {
                switch (eventType) {
                    case 2:
                        switch (parser.getName()) {
                            case "StateSet":
                            case "LayoutDescription":
                                break;
                            case "State":
                                ConstraintState cs = new ConstraintState(context, parser);
                                ((SparseArray<ConstraintState>) this.data).put(cs.id, cs);
                                cState = cs;
                                break;
                            case "Variant":
                                ConstraintVariant cpd = new ConstraintVariant(context, parser);
                                // A Variant that appears before any State has no owner and is
                                // dropped; later Variants attach to the most recent State.
                                if (cState != null) {
                                    cState.variants.add(cpd);
                                }
                                break;
                        }
                        break;
                    case 3:
                        if ("StateSet".equals(parser.getName())) {
                            return;
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Parse errors are only logged, and the states read before the error stay in data.
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        } catch (IOException e) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        }
    }

    /**
     * Kind 12 holds a node and an index; a null node throws from the Kotlin null check.
     */
    public TypedHolder(TreeNode sizes, int misChoiceIndex) {
        kind = 12;
        Intrinsics.checkNotNullParameter(sizes, "node");
        data = sizes;
        value = misChoiceIndex;
    }

    /**
     * The third argument is stored as kind, while data takes f and value takes the duration.
     */
    public TypedHolder(Object f, int duration, int count) {
        this.kind = count;
        this.data = f;
        this.value = duration;
    }

    /**
     * Kind 13 wraps a list, and value starts at 0 as the index of the next element for
     * hasRemaining().
     */
    public TypedHolder(ArrayList mChildBySeqNo) {
        this.kind = 13;
        this.data = mChildBySeqNo;
    }

    public TypedHolder(List<? extends PointerChange> changes, EventHolder state) {
        kind = 7;
        Intrinsics.checkNotNullParameter(changes, "changes");
        data = changes;
        // state's content must itself be an EventHolder, and that holder's content is the
        // MotionEvent, which may be null.
        EventHolder pointerEvent = (EventHolder) state.content;
        MotionEvent motionEvent = (MotionEvent) pointerEvent.content;
        if (motionEvent != null) {
            motionEvent.getButtonState();
        }
        motionEvent = (MotionEvent) pointerEvent.content;
        if (motionEvent != null) {
            motionEvent.getMetaState();
        }
        MotionEvent event = (MotionEvent) pointerEvent.content;
        int result = 1;
        if (event == null) {
            // Without a motion event the type comes from the first pointer that went up or down
            result = 3;
            // If no pointer changed its pressed state, the result stays 3. For example, one
            // pointer still held followed by one just released gives 2.
            for (PointerChange change : changes) {
                PointerChange changeTransform = change;
                Intrinsics.checkNotNullParameter(changeTransform, "<this>");
                if (!changeTransform.previousPressed || changeTransform.pressed) {
                    if (!changeTransform.previousPressed && changeTransform.pressed) {
                        result = 1;
                        break;
                    }
                } else {
                    result = 2;
                    break;
                }
            }
        } else {
            // Maps masked MotionEvent actions: DOWN and POINTER_DOWN to 1, UP and POINTER_UP to 2,
            // MOVE and HOVER_MOVE to 3, HOVER_ENTER to 4, HOVER_EXIT to 5, SCROLL to 6. Anything
            // else, including CANCEL, maps to 0.
            int action = event.getActionMasked();
            switch (action) {
                case 0:
                    result = 1;
                    break;
                case 1:
                case 6:
                    result = 2;
                    break;
                case 2:
                case 7:
                    result = 3;
                    break;
                case 3:
                case 4:
                default:
                    result = 0;
                    break;
                case 5:
                    result = 1;
                    break;
                case 8:
                    result = 6;
                    break;
                case 9:
                    result = 4;
                    break;
                case 10:
                    result = 5;
                    break;
            }
        }
        value = result;
    }

    /**
     * Kind 11 byte reader: value is the read position and starts at the first byte.
     */
    public TypedHolder(byte[] bytes) {
        kind = 11;
        value = 0;
        data = bytes;
    }


    /**
     * Builds the dialog from the builder in data, using value as the theme. A custom title view
     * takes the place of both the title and the icon, and the icon view is made visible only if it
     * already exists.
     */
    public AlertDialogHolder create() {
        AlertDialogHolder dialog =
                new AlertDialogHolder(((AlertBuilder) data).context, value);
        AlertBuilder P = ((AlertBuilder) data);
        DialogController A = dialog.controller;

        if (P.customTitleView != null) {
            A.customTitleView = P.customTitleView;
        } else {
            if (P.title != null) {
                A.title = P.title;
                TextView titleView = A.titleView;
                if (titleView != null) {
                    titleView.setText(P.title);
                }
            }

            if (P.icon != null) {
                A.icon = P.icon;
                ImageView iconView = A.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    A.iconView.setImageDrawable(P.icon);
                }
            }

        }

        // A list is built only when the builder has an adapter. Item clicks are wired only when a
        // click listener exists.
        if (P.adapter != null) {

            AlertController$RecycleListView listView = (AlertController$RecycleListView)
                    P.inflater.inflate(A.listLayout, null);

            int listItemLayout;
            if (P.isSingleChoice) {
                listItemLayout = A.singleChoiceItemLayout;
            } else {
                listItemLayout = A.listItemLayout;
            }
            ListAdapter adapter = P.adapter != null ? (ListAdapter) P.adapter :
                    new DialogListAdapter(P.context, listItemLayout, 16908308, null);

            A.adapter = adapter;
            A.checkedItem = P.checkedItem;
            if (P.onClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(P, A));
            }
            if (P.isSingleChoice) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE.
                listView.setChoiceMode(1);
            }

            A.listView = listView;
        }

        if (P.view != null) {
            A.view = P.view;
            // A custom view turns off the extra view spacing.
            A.viewSpacingSpecified = false;
        }
        // The dialog is always cancelable, including by touching outside, and any cancel or
        // dismiss listener is cleared; the key listener is the only listener carried over from the
        // builder.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener onKeyListener = P.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * Treats data as a SourceHandle and reports whether one is set.
     */
    public boolean hasSource() {
        return ((SourceHandle) data) != null;
    }


    /**
     * Copies length bytes from the read position and advances it. A negative length throws
     * IOException, and a request past the end throws EOFException without moving the position.
     * Comparing the remaining count with length avoids overflowing value plus length. For example,
     * with 10 bytes, position 8 and length 3, 10 - 8 < 3 throws.
     */
    public byte[] readBytes(int length) throws IOException {
        if (length < 0) {
            throw new IOException("length is negative");
        } else if (((byte[])data).length - value < length) {
            throw new EOFException();
        }

        byte[] result = new byte[length];
        System.arraycopy(((byte[])data), value, result, 0, length);
        value += length;
        return result;
    }


    public int readInt() throws EOFException {
        // Big-endian: 0x01 0x02 0x03 0x04 gives 0x01020304. Bytes read before the end is hit still
        // advance the position, so a short read consumes what was left before throwing.
        int ch1 = readUnsignedByte();
        int ch2 = readUnsignedByte();
        int ch3 = readUnsignedByte();
        int ch4 = readUnsignedByte();
        // readUnsignedByte returns -1 at the end, and OR keeps the sign bit, so any missing byte
        // makes the combined value negative.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4));
    }


    /**
     * Like readUnsignedByte, but turns the end-of-data -1 into EOFException.
     */
    public int readNonNegativeByte() throws EOFException {
        int result = readUnsignedByte();
        if (result < 0) {
            throw new EOFException();
        }
        return result;
    }


    /**
     * Returns the next value in the data stream as a non-negative 2-byte integer.
     * The value is treated as if it is unsigned.
     */
    public int readUnsignedShort() throws EOFException {
        int ch1 = readUnsignedByte();
        int ch2 = readUnsignedByte();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // High byte first: 0x12 then 0x34 gives 0x1234, which is 4660.
        return ((ch1 << 8) + (ch2));
    }

    /**
     * For the list form, value is the index of the next element to take.
     */
    public boolean hasRemaining() {
        return value < ((ArrayList) data).size();
    }


    /**
     * Returns the char array in data to the shared pool so it can be reused.
     */
    public void release() {
        CharBufferPool pool = SharedPools.chars;
        char[] array = (char[]) data;
        Intrinsics.checkNotNullParameter(array, "array");
        // The buffer is only kept while the pool stays under its size limit
        synchronized (pool) {
            int size = pool.size;
            if (array.length + size < PoolConfig.maxChars) {
                pool.size = size + array.length;
                ((ArrayQueue) pool.buffers).addLast(array);
            }
        }
    }


    /**
     * Ensures that the capacity is at least equal to the specified minimumCapacity.
     *
     * @param currentLength   The number of characters in the array
     * @param additionalCount The number of additional characters
     */
    public void ensureCapacity(int currentLength, int additionalCount) {
        int minimumCapacity = currentLength + additionalCount;

        // Grows even on an exact fit, because of <=. The new size is the larger of currentLength
        // doubled and minimumCapacity. For example, with length 8, current 8 and 3 more chars: 11
        // >= 8, so the array grows to max(16, 11) = 16. Arrays.copyOf keeps the existing chars and
        // pads with zeros.
        if (((char[]) data).length <= minimumCapacity) {
            int i = currentLength * 2;
            if (minimumCapacity >= i) {
                i = minimumCapacity;
            }

            data = Arrays.copyOf(((char[]) data), i);
            Intrinsics.checkNotNullExpressionValue(data, "copyOf(...)");
        }
    }

    /**
     * Appends at position value and advances it; an empty string returns before touching the
     * buffer.
     */
    public void appendText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        if (length == 0) {
            return;
        }
        // Room is ensured first, so getChars never writes past the array.
        ensureCapacity(value, length);

        char[] cArr = (char[]) data;
        int i = this.value;
        text.getChars(0, text.length(), cArr, i);

        this.value += length;

    }

    /**
     * Looks offset bytes ahead of the read position without advancing it. Any index outside the
     * array, including a negative one, becomes EOFException.
     */
    public int peekByte(int offset) throws EOFException {
        int c = -1;
        try {
            c = ((byte[])data)[value +offset] & 0xff;
        } catch (RuntimeException e) {
            // c remains -1
        }
        if (c < 0) {
            throw new EOFException();
        }
        return c;
    }


    /**
     * Returns the next byte as 0 to 255 and advances. At the end it returns -1 and leaves the
     * position unchanged, and callers check for that instead of catching an exception.
     */
    public int readUnsignedByte() {
        int c = -1;
        try {
            c = ((byte[])data)[value] & 0xff;
            value++;
        } catch (RuntimeException e) {
           c = -1;
        }
        return c;
    }

    public void skipByte() {
        try {
            // Reading the byte is what checks the bounds, so value never moves past the end.
            byte skipped = ((byte[])data)[value];
            value++;
        } catch (RuntimeException e) {
            // nothing left to skip
        }
    }



    /**
     * Passes value to the behavior held in data and reports the command as handled.
     */
    @Override
    public boolean onSheetStateChanged(View bottomSheet) {
        ((BottomSheetBehavior) data ).K(value);
        return true;
    }

    @Override
    public ResourceRef compressBitmap(ResourceRef bitmap, TranscodeOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) bitmap.get()).compress((Bitmap.CompressFormat) data, value, out);
        bitmap.recycle();
        return new ByteArrayResource(out.toByteArray());
    }


    /**
     * With -1, the first stored state is used, and a result needs a matching variant. Otherwise
     * the state with that id returns its first matching variant's constraint id, or its own if
     * none match. Unknown ids give -1. Variants are tested with -1 for both sizes.
     */
    public int resolveState(int context) {
        final SparseArray<ConstraintState> cs = (SparseArray<ConstraintState>) data;
        if (-1 == context) {

            ConstraintState currentS = null;
            if (context == -1) {
                currentS = cs.valueAt(0);
            } else {
                currentS = cs.get(-1);
            }
            if (currentS != null) {
                int match = -1;
                float cHeight = -1;
                for (int i = 0; i < currentS.variants.size(); i++) {
                    if (((ConstraintVariant) currentS.variants.get(i)).match(cHeight, cHeight)) {
                        match = i;
                        break;
                    }
                }
                if (-1 == match) {
                    return -1;
                }
                return match == -1 ? currentS.constraintId : ((ConstraintVariant) currentS.variants.get(match)).constraintId;
            }
        } else {
            ConstraintState currentS = cs.get(context);
            if (currentS != null) {
                int match = -1;
                float cHeight = -1;
                for (int i = 0; i < currentS.variants.size(); i++) {
                    if (((ConstraintVariant) currentS.variants.get(i)).match(cHeight, cHeight)) {
                        match = i;
                        break;
                    }
                }
                if (match == -1) {
                    return currentS.constraintId;
                } else {
                    return ((ConstraintVariant) currentS.variants.get(match)).constraintId;
                }
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        // Kind 10 prints the first value chars of the char array; kind 6 prints the status code
        // followed by the message.
        switch (kind) {
            case 10:
                return new String((char[])data, 0, value);
            case 6:
                return value + ": " + (String) data;
            default:
                return super.toString();
        }
    }
}
