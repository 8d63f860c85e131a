/*
 * Holds one shared instance of the view model key provide factory in a static field.
 */
package com.ralrono.print;

import com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PasswordKeyModule {
   public static final DialogPasswordViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new DialogPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
}
