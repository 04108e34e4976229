package com.belrivio.apiAssert.check.abstractAssert;

import com.belrivio.apiAssert.api.StandardApiAssert;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * @param <ACTUAL>  实际值类型
 * @param <SELF>    self类型
 * @param <MESSAGE> 消息类型
 */
public abstract class AbstractApiAssert<ACTUAL, SELF extends AbstractApiAssert<ACTUAL, SELF, MESSAGE>, MESSAGE>
    implements StandardApiAssert<ACTUAL, SELF, MESSAGE> {

  @Override
  public SELF nonNull(ACTUAL actual, MESSAGE message) {
    return check(actual != null, message, "must not be null");
  }

  @Override
  public SELF isNull(ACTUAL actual, MESSAGE message) {
    return check(actual == null, message, "must be null");
  }

  @Override
  public SELF isEmpty(ACTUAL actual, MESSAGE message) {
    return check(empty(actual), message, "must be empty");
  }

  @Override
  public SELF isTrue(boolean expression, MESSAGE message) {
    return check(expression, message, "must be true");
  }

  @Override
  public SELF isFalse(boolean expression, MESSAGE message) {
    return check(!expression, message, "must be false");
  }

  /**
   * 校验失败时调用
   *
   * @param message        调用方给出的消息
   * @param defaultMessage 该校验的默认消息
   */
  protected abstract void fail(MESSAGE message, String defaultMessage);

  @SuppressWarnings("unchecked")
  private SELF check(boolean passed, MESSAGE message, String defaultMessage) {
    if (!passed) {
      fail(message, defaultMessage);
    }
    return (SELF) this;
  }

  private static boolean empty(Object actual) {
    return actual == null || actual instanceof CharSequence s && s.isEmpty()
        || actual instanceof Collection<?> c && c.isEmpty() || actual instanceof Map<?, ?> m && m.isEmpty()
        || actual.getClass().isArray() && Array.getLength(actual) == 0;
  }
}
