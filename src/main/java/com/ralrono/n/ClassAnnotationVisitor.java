/*
 * Serves two roles through seven untyped fields. As a provider, createInstance reads most fields
 * as cached providers, takes a context from the holder in resolver, and builds a PackManager
 * rooted in a files directory. As an annotation argument visitor, the visit methods store each
 * argument in the values map under its name, and recordAnnotation either drops the annotation or
 * appends an AnnotationDescriptor built from that map to the callbacks list. Before either role is
 * used, the caller must assign each field an object of the type that role casts it to.
 */
package com.ralrono.n;

import android.content.Context;

import com.ralrono.a5.ArrayValueCollector;
import com.ralrono.a5.MetricsBuilder;
import com.ralrono.as.AnnotationDescriptor;
import com.ralrono.cache.VideoCacheManager;
import com.ralrono.ct.ClassLiteral;
import com.ralrono.ct.ClassReference;
import com.ralrono.ct.ClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import com.ralrono.e7.ContextModule;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.lo.ColorSpace;
import com.ralrono.pn.CacheKey;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import com.ralrono.qs.ArgumentArrayVisitor;
import com.ralrono.qs.BinaryAnnotationLoader;
import com.app.assetpacks.ComponentHolder;
import com.app.assetpacks.PackConfig;
import com.app.assetpacks.PackManager;
import com.app.assetpacks.PackMetadataProvider;
import com.app.assetpacks.PackStateCache;
import com.app.assetpacks.PackStorage;
import com.ralrono.tc.CachedProvider;
import com.ralrono.tc.Provider;
import com.ralrono.vr.KnownAnnotations;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import com.ralrono.zr.NoSourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared holder used both as a provider of a {@link PackManager} and as a visitor
 * collecting annotation arguments; the fields are interpreted according to the role.
 */
public final class ClassAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor, Provider {

    public Object builder;

    public Object values;

    public Object reporter;

    public Object resolver;

    public Object classId;

    public Object callbacks;

    public Object sources;

    /**
     * Every field starts as an empty HashMap, which the visitor methods can use as the values map
     * directly.
     */
    public ClassAnnotationVisitor() {
        builder = new HashMap<>();
        values = new HashMap<>();
        reporter = new HashMap<>();
        resolver = new HashMap<>();
        classId = new HashMap<>();
        callbacks = new HashMap<>();
        sources = new HashMap<>();
    }

    @Override
    public Object createInstance() {
        // A null id from this provider selects the files directory itself rather than a
        // subdirectory.
        String videoUuid = (String) ((CachedProvider) builder).createInstance();
        Object loaderValue = ((CachedProvider) values).createInstance();
        Object repositoryValue = ((CachedProvider) reporter).createInstance();
        // The context comes from the ContextModule held inside the ComponentHolder stored in
        // resolver, not from a provider.
        Context context = ((ContextModule) ((ComponentHolder) resolver).value).context;
        Object statusValue = ((CachedProvider) classId).createInstance();
        CachedProvider callbackProvider = (CachedProvider) this.callbacks;
        // The callbacks field is wrapped in a MetricsBuilder and then a new CachedProvider, and
        // PackManager receives that wrapper rather than the field itself.
        MetricsBuilder metricsBuilder = new MetricsBuilder(callbackProvider, 25);
        CachedProvider occurrenceQueue = new CachedProvider(metricsBuilder);
        Object configValue = ((CachedProvider) sources).createInstance();
        Object callbacks = PackManager.callbacks;
        // These casts run only after every provider above has produced its value, so a provider of
        // the wrong type fails here with a ClassCastException.
        PackStorage videoLoader = (PackStorage) loaderValue;
        PackMetadataProvider repository = (PackMetadataProvider) repositoryValue;
        PackStateCache statusModel = (PackStateCache) statusValue;
        PackConfig config = (PackConfig) configValue;
        File baseFileDir;
        // A non-null id gets its own subdirectory of the app's external files directory, or of the
        // internal files directory when external storage is unavailable; null uses that directory itself.
        if (videoUuid != null) {
            File videoDir = context.getExternalFilesDir(null);
            if (videoDir == null) {
                videoDir = context.getFilesDir();
            }
            baseFileDir = new File(videoDir, videoUuid);
        } else {
            baseFileDir = context.getExternalFilesDir(null);
            if (baseFileDir == null) {
                baseFileDir = context.getFilesDir();
            }
        }
        // For example, an id of "abc" with an external files directory of /ext gives /ext/abc as
        // the base directory.
        return new PackManager(baseFileDir, videoLoader, repository, context, statusModel, occurrenceQueue, config);
    }

    /**
     * Reads values as a map of soft references keyed by CacheKey.
     */
    public ColorSpace getCachedValue(CacheKey qualifier) {
        SoftReference colorSpaceRef = (SoftReference) ((HashMap) values).get(qualifier);
        // Returns null when the key is absent, and also when the garbage collector has already
        // cleared the referent.
        if (colorSpaceRef != null) {
            return (ColorSpace) colorSpaceRef.get();
        }
        return null;
    }

    @Override
    public void recordAnnotation() {
        // Here values is the argument map filled by the visit methods, reporter is the loader,
        // resolver is the annotated class descriptor and sources is the source element.
        HashMap arguments = (HashMap) values;
        kotlin.reflect.jvm.internal.impl.load.kotlin.b deserializer = (BinaryAnnotationLoader) this.reporter;
        ClassId classId = (ClassId) this.classId;
        Intrinsics.checkNotNull(arguments, "arguments");
        // A container annotation is dropped when its "value" argument is a class reference whose
        // class id the loader's p check accepts.
        boolean isContainer = classId.equals(KnownAnnotations.CONTAINER);
        boolean skip = false;
        if (isContainer) {
            Object value = arguments.get(Name.identifier("value"));
            ClassReference reference = null;
            ConstantValue dataOperation;
            if (value instanceof ClassValue) {
                dataOperation = (ClassValue) value;
            } else {
                dataOperation = null;
            }
            // A missing "value", or one that is not a ClassValue or does not wrap a
            // ClassReference, leaves skip false and goes on to the normal check.
            if (dataOperation != null) {
                Object valueClass = dataOperation.value;
                if (valueClass instanceof ClassReference) {
                    reference = (ClassReference) valueClass;
                }
                if (reference != null) {
                    skip = deserializer.p(reference.literal.classId);
                }
            }
        }
        if (skip) {
            return;
        }
        // Otherwise the annotation is dropped when p accepts its own class id.
        if (deserializer.p(classId)) {
            return;
        }
        // The descriptor gets the type of the resolver class descriptor, the collected argument
        // map and the source element, and it is appended to the callbacks list.
        AnnotationDescriptor annotationDescriptor = new AnnotationDescriptor(((ClassDescriptor) resolver).getType(), arguments, (SourceElement) sources);
        ((List) callbacks).add(annotationDescriptor);
    }

    @Override
    public ArgumentArrayVisitor visitProperty(Name name) {
        // Array arguments are gathered by a separate collector that receives this visitor as its
        // parent, so it can hand the finished array back.
        return new ArrayValueCollector((BinaryAnnotationLoader) builder, name, this);
    }

    @Override
    public void visitEnumEntry(Name name, ClassId enumClassId, Name enumEntryName) {
        // Because values is a HashMap, a second argument with the same name replaces the earlier
        // entry.
        EnumValue aValue = new EnumValue(enumClassId, enumEntryName);
        ((HashMap) values).put(name, aValue);
    }

    @Override
    public void visitConstant(Name name, Object value) {
        // The builder loader converts the raw value into a ConstantValue.
        ConstantValue constant = BinaryAnnotationLoader.createConstantValue((BinaryAnnotationLoader) builder, name, value);
        ((HashMap) values).put(name, constant);
    }

    @Override
    public void visitArray(Name name, ClassLiteral elements) {
        // The class literal is stored as a ClassValue around a ClassReference, which is the shape
        // recordAnnotation unwraps for a container's "value".
        ClassValue aValue = new ClassValue(new ClassReference(elements));
        ((HashMap) values).put(name, aValue);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, Name name) {
        // The loader returns a child visitor that records the nested annotation into result, and
        // VideoCacheManager ties that child to this visitor under the argument name.
        ArrayList result = new ArrayList<>();
        NoSourceElement source = SourceElement.NO_SOURCE;
        ClassAnnotationVisitor visitor = ((BinaryAnnotationLoader) this.builder).loadAnnotation(classId, source, result);
        return new VideoCacheManager(visitor, this, name, result);
    }

    /**
     * Leaves every field null, so each one must be assigned before any method runs.
     */
    public ClassAnnotationVisitor(int unused) {
    }
}
