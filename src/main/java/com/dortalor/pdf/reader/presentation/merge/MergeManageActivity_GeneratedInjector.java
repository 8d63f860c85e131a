package com.dortalor.pdf.reader.presentation.merge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used internally by Hilt. THIS CLASS SHOULD NOT BE USED BY DEVELOPERS DIRECTLY.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MergeManageActivity.class
)
@GeneratedEntryPoint
public interface MergeManageActivity_GeneratedInjector {
  /**
   * Fills the activity's injected members from its ActivityComponent; wider-scoped bindings are
   * reached through parent components.
   */
  void injectMergeManageActivity(MergeManageActivity mergeManageActivity);
}
