/*
 * Wraps one PDF dictionary and answers lookups on it, such as encryption filter, key length,
 * version, page resources, annotations and named entries. The extra context object differs by
 * constructor. The mode 0 constructor instantiates a security handler chosen by the dictionary's
 * filter name. The PDDocument constructor stores the document, which page-resource lookups need.
 * Getters read the dictionary on each call and cache nothing except that context.
 */
package com.sybelix.encryption;

import com.sybelix.annotations.PdfAnnotation;
import com.sybelix.annotations.PdfFlattenableAnnotation;
import com.ralrono.appearance.AnnotationEntry;
import com.sybelix.common.AnnotationList;
import com.sybelix.common.PdfObjectProvider;
import com.sybelix.document.ObjectResolver;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.ralrono.httpcore.AnnotationBuilder;
import com.sybelix.iteration.AnnotationIterator;
import com.sybelix.objects.PdfArray;
import com.sybelix.objects.PdfBoolean;
import com.sybelix.objects.PdfDictionary;
import com.sybelix.objects.PdfName;
import com.sybelix.objects.PdfObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances come from three constructors: mode 0 with a security-handler lookup, mode 1 holding
 * only the dictionary, and mode 2 holding a PDDocument.
 */
public final class PdfDocumentContext implements PdfObjectProvider {
    // selects which constructor variant built this instance
    public final int mode;
    // security handler (mode 0) or page context (mode 2)
    public Object context;
    public final PdfDictionary dictionary;

    /**
     * Any mode other than 1 takes the lookup path. Mode 1 leaves context null.
     */
    public PdfDocumentContext(PdfDictionary pdfDictionary, int i) {
        this.mode = i;
        switch (i) {
            case 0:
            default:
                this.dictionary = pdfDictionary;
                ReflectionFactory reflectionFactory = ReflectionFactory.INSTANCE;
                // The filter name keys a class registered in ReflectionFactory.handlers. An
                // unregistered filter leaves context null, so getSecurityHandler reports it later
                // instead of failing here.
                Class cls = (Class) reflectionFactory.handlers.get(pdfDictionary.getString(PdfName.FILTER));
                this.context = cls == null ? null : ReflectionFactory.newInstance(cls, new Class[0], new Object[0]);
                return;
            case 1:
                this.dictionary = pdfDictionary;
                return;
        }
    }

    /**
     * Every mode, including 2 through the default branch, exposes the same wrapped dictionary.
     */
    @Override // com.sybelix.common.PdfObjectProvider
    public final PdfObject getObject() {
        switch (this.mode) {
            case 0:
            default:
                return this.dictionary;
            case 1:
                return this.dictionary;
        }
    }

    /**
     * Returns null when the named-entries value is absent or not a dictionary, or when the
     * requested name is missing or not a dictionary. A hit is wrapped in a new AnnotationEntry of
     * kind 1.
     */
    public AnnotationEntry getNamedDestination(PdfName pdfName) {
        PdfObject entries = this.dictionary.get(PdfName.NAMED_ENTRIES);
        if (entries instanceof PdfDictionary) {
            PdfObject entry = ((PdfDictionary) entries).get(pdfName);
            if (entry instanceof PdfDictionary) {
                PdfDictionary pdfDictionary = (PdfDictionary) entry;
                AnnotationEntry annotationEntry = new AnnotationEntry(1);
                annotationEntry.dictionary = pdfDictionary;
                return annotationEntry;
            }
            return null;
        }
        return null;
    }

    /**
     * Expects context to hold the PDDocument set by the mode 2 constructor, and shares that
     * document's resource cache with the returned resolver. Returns null when the resources entry
     * is missing or not a dictionary.
     */
    public ObjectResolver getPageResources() {
        PdfObject resources = this.dictionary.get(PdfName.RESOURCES);
        if (resources instanceof PdfDictionary) {
            return new ObjectResolver((PdfDictionary) resources, ((PDDocument) this.context).resourceCache);
        }
        return null;
    }

    /**
     * With no annotations array, the result is an empty list. Otherwise the result pairs the built
     * annotations with the source array.
     */
    public List getAnnotations() {
        PdfArray annots = this.dictionary.getArray(PdfName.ANNOTS);
        if (annots == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        // Array items that are not dictionaries, or that AnnotationBuilder cannot turn into an
        // annotation, are skipped. The result can therefore be shorter than the array.
        for (int i = 0; i < annots.items.size(); i++) {
            PdfObject item = annots.get(i);
            if (item instanceof PdfDictionary) {
                PdfAnnotation annotation = AnnotationBuilder.create(this, (PdfDictionary) item, null);
                if (annotation != null) {
                    arrayList.add(annotation);
                }
            }
        }
        return new AnnotationList(arrayList, annots);
    }

    /**
     * Falls back to 40 when the length entry is absent.
     */
    public int getKeyLength() {
        return this.dictionary.getInt(PdfName.LENGTH, null, 40);
    }

    /**
     * Returns the handler instantiated by the mode 0 constructor. Throws with the filter name when
     * none was registered or another constructor was used.
     */
    public SecurityHandler getSecurityHandler() throws IOException {
        SecurityHandler securityHandler = (SecurityHandler) this.context;
        if (securityHandler != null) {
            return securityHandler;
        }
        throw new IOException("No security handler for filter " + this.dictionary.getString(PdfName.FILTER));
    }

    /**
     * Falls back to 0 when the version entry is absent.
     */
    public int getEncryptVersion() {
        return this.dictionary.getInt(PdfName.VERSION, null, 0);
    }

    /**
     * Only an explicit boolean false disables the flag. A missing or non-boolean value counts as
     * enabled.
     */
    public boolean isFlagEnabled() {
        PdfObject value = this.dictionary.get(PdfName.ENABLED_FLAG);
        return !(value instanceof PdfBoolean) || ((PdfBoolean) value).value;
    }

    /**
     * Walks annotations through AnnotationIterator over this context and flattens only those that
     * support it. Others are left untouched.
     */
    public void flattenAnnotations() throws IOException {
        AnnotationIterator annotationIterator = new AnnotationIterator(this);
        while (annotationIterator.hasNext()) {
            PdfAnnotation pdfAnnotation = (PdfAnnotation) annotationIterator.next();
            if (pdfAnnotation instanceof PdfFlattenableAnnotation) {
                ((PdfFlattenableAnnotation) pdfAnnotation).flatten();
            }
        }
    }

    /**
     * Mode 2 keeps the document that getPageResources needs for its resource cache.
     */
    public PdfDocumentContext(PdfDictionary pdfDictionary, PDDocument pageContext) {
        this.mode = 2;
        this.context = pageContext;
        this.dictionary = pdfDictionary;
    }

    /**
     * Starts with an empty dictionary and skips the filter lookup, so context stays null.
     */
    public PdfDocumentContext() {
        this.mode = 0;
        this.dictionary = new PdfDictionary();
    }
}
