package com.ralrono.repository3;

import com.app.repository.DocumentRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one repository; the field is final and set only in the constructor. It is the document
 * use case that Document2 works through (DocumentChangeUseCase) and the builder it is made from.
 */
public final class RepositoryHolder {

    public final DocumentRepository repository;

    public RepositoryHolder(DocumentRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
