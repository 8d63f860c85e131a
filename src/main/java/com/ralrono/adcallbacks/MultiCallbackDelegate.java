/*
 * Serves several callback interfaces from one object, and each interface reads the single delegate
 * field as a different type. Ad show failures and successes go to a delegate ad callback. The
 * hashing method expects a ByteBuffer, the file-writing method a byte-array pool, and the view
 * method a DrawerLayout. Each instance must be built around the delegate type that matches the
 * methods called on it, because any other type throws ClassCastException at the cast.
 */
package com.ralrono.adcallbacks;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

public final class MultiCallbackDelegate implements AdInteractionCallback, com.ralrono.o6.a, com.ralrono.g2.u, com.ralrono.o6.e, com.ralrono.dn.a {
    /**
     * Public and mutable, and null after the no-argument constructor, in which case every method
     * that reads it fails.
     */
    public Object delegate;

    public MultiCallbackDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns normally for an empty list; with at least one element, it throws whatever the call
     * on the iterator returns.
     */
    public static void handleRemaining(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw com.ralrono.pa.a.k(it);
        }
    }

    @Override
    public void b(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bArr);
            // The shared buffer is reused for every key, so access is serialized.
            synchronized ((ByteBuffer) this.delegate) {
                ((Buffer) (ByteBuffer) this.delegate).position(0);
                // Resetting the position to 0 makes putInt write at the start every time. array()
                // then passes the entire backing array to the digest, after bArr.
                messageDigest.update(((ByteBuffer) this.delegate).putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public com.ralrono.ym.i0 c(String str) throws EOFException {
        return ((com.ralrono.ym.d0) this.delegate).f(str);
    }

    @Override
    public boolean j(Object obj, File file, com.ralrono.o6.g options) {
        InputStream inputStream = (InputStream) obj;
        com.ralrono.s6.f arrayPool = (com.ralrono.s6.f) this.delegate;
        // The array obtained with a 65536 request is reused for every read, so the stream is
        // copied in chunks of at most that length. The same array is handed to i in the finally
        // block on every path.
        byte[] array = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                outputStream.write(array, 0, read);
            }
            outputStream.close();
            // success becomes true only after the stream closes without error. An IOException
            // leaves it false, and the exception is logged only when debug logging (level 3) is
            // enabled for the tag.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            arrayPool.i(array);
        }
        return success;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShowFail(IKAdError iKAdError) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        ((AdInteractionCallback) this.delegate).onAdShowFail(iKAdError);
    }

    @Override
    public void onAdShowed() {
        ((AdInteractionCallback) this.delegate).onAdShowed();
    }

    @Override
    public boolean t(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
        drawerLayout.getClass();
        // Returns true only when both checks on the view pass, after calling b with the view and
        // true; otherwise nothing is called.
        if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
            drawerLayout.b(view, true);
            return true;
        }
        return false;
    }

    public MultiCallbackDelegate() {}
}
