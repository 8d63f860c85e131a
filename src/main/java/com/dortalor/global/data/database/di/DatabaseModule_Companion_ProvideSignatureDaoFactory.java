/*
 * Supplies a SignatureEntityDao to the dependency graph by passing a DocumentAppDatabase from the
 * injected provider to the database module companion's provideSignatureDao. Each get() call
 * fetches the database again from dbProvider and calls the static method, so whether the database
 * is reused depends on how that provider is scoped.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.data.database.dao.SignatureEntityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_Companion_ProvideSignatureDaoFactory implements Factory<SignatureEntityDao> {
  private final Provider<DocumentAppDatabase> dbProvider;

  public DatabaseModule_Companion_ProvideSignatureDaoFactory(
      Provider<DocumentAppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SignatureEntityDao get() {
    return provideSignatureDao(dbProvider.get());
  }

  public static DatabaseModule_Companion_ProvideSignatureDaoFactory create(
      Provider<DocumentAppDatabase> dbProvider) {
    return new DatabaseModule_Companion_ProvideSignatureDaoFactory(dbProvider);
  }

  public static SignatureEntityDao provideSignatureDao(DocumentAppDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideSignatureDao(db));
  }
}
