package com.app.tags;

import com.app.tool.ToolRepository;

/**
 * The PDF tools repository as the DI graph binds it (ToolRepositoryImpl); its members are
 * ToolRepository's.
 */
public interface StorageMarker extends ToolRepository {
}
