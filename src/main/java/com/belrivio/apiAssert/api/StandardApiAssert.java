/*
 * Declares the fluent assertion contract: each check takes a value or condition plus a message of
 * caller-chosen type, and returns SELF so calls chain.
 */
package com.belrivio.apiAssert.api;

public interface StandardApiAssert<ACTUAL, SELF extends StandardApiAssert<ACTUAL, SELF, MESSAGE>, MESSAGE> {

  SELF nonNull(ACTUAL actual, MESSAGE message);

  SELF isNull(ACTUAL actual, MESSAGE message);

  /**
   * null、空的CharSequence、Collection、Map或数组都算空
   */
  SELF isEmpty(ACTUAL actual, MESSAGE message);

  SELF isTrue(boolean expression, MESSAGE message);

  SELF isFalse(boolean expression, MESSAGE message);
}
