/*
 * Offers only a static builder() that returns a fresh ApplicationContextHolder; the private
 * constructor stops the class itself from being instantiated.
 */
package com.dortalor.pdf.reader;

import com.app.di2.ApplicationContextHolder;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerPDFReaderApplication_HiltComponents_SingletonC {
  private DaggerPDFReaderApplication_HiltComponents_SingletonC() {
  }

  public static ApplicationContextHolder builder() {
    return new ApplicationContextHolder();
  }
}
