/*
 * Hilt wrapper that installs CoreModule's bindings into the singleton component.
 */
package com.dortalor.global.core;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(includes = CoreModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CoreModule.class
)
public final class HiltWrapper_CoreModule {
}
