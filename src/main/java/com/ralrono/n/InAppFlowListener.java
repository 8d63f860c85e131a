/*
 * Passes a drop's clip data to a view as received content, after asking the activity for
 * drag-and-drop permissions for the event. The text variant also places the cursor at the drop
 * point before delivering. Both build the payload with ActionHandler on API 31 and above, and with
 * DragDataBuilderImpl below that.
 */
package com.ralrono.n;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelveno.adapter.ActionHandler;
import com.ralrono.f2.DragDataBuilder;
import com.ralrono.f2.DragDataBuilderImpl;
import com.ralrono.f2.DragStarter;

/**
 * Handler to update a TextView or View for a custom DragEvent.
 */
public abstract class InAppFlowListener {

    public static boolean handleTextViewDrop(@NonNull DragEvent event, @NonNull TextView view, @NonNull Activity activity) {
        activity.requestDragAndDropPermissions(event);
        // This is the character offset nearest to the drop coordinates.
        int position = view.getOffsetForPosition(event.getX(), event.getY());
        // Moving the selection and inserting the content happen inside one batch edit, and the
        // finally block closes the batch even when delivery throws.
        view.beginBatchEdit();
        try {
            // The cast requires the view's text to be Spannable.
            Selection.setSelection((Spannable) view.getText(), position);
            ClipData clipData = event.getClipData();
            DragDataBuilder builder;
            // 3 is the drag-and-drop content source
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ActionHandler(clipData, 3);
            } else {
                DragDataBuilderImpl compatBuilder = new DragDataBuilderImpl();
                builder = compatBuilder;
                compatBuilder.clip = clipData;
                compatBuilder.source = 3;
            }
            DragStarter.performReceiveContent(view, builder.build());
        } finally {
            view.endBatchEdit();
        }

        // Always reports the drop as handled.
        return true;
    }

    public static boolean handleDrop(@NonNull DragEvent event, @NonNull View view, @NonNull Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        DragDataBuilder builder;
        // 3 is the drag-and-drop content source
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ActionHandler(clipData, 3);
        } else {
            DragDataBuilderImpl compatBuilder = new DragDataBuilderImpl();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 3;
        }
        DragStarter.performReceiveContent(view, builder.build());
        // Always reports the drop as handled, whatever the view did with the content.
        return true;
    }
}
