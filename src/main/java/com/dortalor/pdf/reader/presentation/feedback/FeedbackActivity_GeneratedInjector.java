/*
 * Hilt entry point for the activity component: the component implements injectFeedbackActivity,
 * filling a FeedbackActivity's injected members from the activity-scoped dependency graph.
 */
package com.dortalor.pdf.reader.presentation.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FeedbackActivity.class
)
public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
