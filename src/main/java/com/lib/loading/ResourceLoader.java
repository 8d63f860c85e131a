/*
 * Model loader whose kind decides the input it accepts: 0 a Model, 1 a byte array, 2 any object
 * whose string form starts with "data:image", and anything else a File. buildLoadData pairs a key
 * with a fetcher for that input. It treats data as the ObjectPool for kind 0 and as the Decoder
 * for every other kind.
 */
package com.lib.loading;

import com.lib.fetcher.ResourceFetcher;
import com.lib.httpcore.ObjectPool;
import com.lib.key.DataFetcher;
import com.lib.model.ByteArrayFetcher;
import com.lib.model.Decoder;
import com.lib.model.Model;
import com.lib.model.ModelLoader;
import com.lib.model.ShapeAppearanceBuilder;
import com.lib.options.Options;

import java.io.File;

public final class ResourceLoader implements ModelLoader {
    /**
     * Must agree with the runtime type of data, because buildLoadData casts data according to
     * kind.
     */
    public final int kind;
    public final Object data;

    public ResourceLoader(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override // com.lib.model.ModelLoader
    public final boolean matches(Object obj) {
        switch (this.kind) {
            case 0:
                Model model = (Model) obj;
                return true;
            case 1:
                byte[] bArr = (byte[]) obj;
                return true;
            case 2:
                // Only kind 2 inspects its input: "data:image/png;base64,..." matches and
                // "photo.png" does not; the other kinds accept any input whose cast succeeds.
                return obj.toString().startsWith("data:image");
            default:
                File file = (File) obj;
                return true;
        }
    }

    @Override // com.lib.model.ModelLoader
    public final ShapeAppearanceBuilder buildLoadData(Object obj, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                Model model = (Model) obj;
                // The Model itself serves as the key, while the other kinds wrap their input in a
                // DataFetcher.
                return new ShapeAppearanceBuilder(model, new HttpModelFetcher((ObjectPool) this.data, model));
            case 1:
                byte[] bArr = (byte[]) obj;
                return new ShapeAppearanceBuilder(new DataFetcher(bArr), new ByteArrayFetcher(1, bArr, (Decoder) this.data));
            case 2:
                return new ShapeAppearanceBuilder(new DataFetcher(obj), new ResourceFetcher(1, obj.toString(), (Decoder) this.data));
            default:
                File file = (File) obj;
                return new ShapeAppearanceBuilder(new DataFetcher(file), new ResourceFetcher(2, file, (Decoder) this.data));
        }
    }
}
