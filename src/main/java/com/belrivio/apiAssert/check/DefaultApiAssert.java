/*
 * Fixes the assert's element type to Object and its messages to String, and reports each failure
 * as an IllegalArgumentException.
 */
package com.belrivio.apiAssert.check;

import com.belrivio.apiAssert.check.abstractAssert.AbstractApiAssert;

/**
 * assert化默认实现
 */
public abstract class DefaultApiAssert<SELF extends AbstractApiAssert<Object, SELF, String>>
    extends AbstractApiAssert<Object, SELF, String> {

  @Override
  protected void fail(String message, String defaultMessage) {
    // A null or whitespace-only message such as "  " falls back to defaultMessage.
    throw new IllegalArgumentException(message == null || message.isBlank() ? defaultMessage : message);
  }
}
