/*
 * Implements the standard checks on top of one protected fail hook. Each check computes a pass
 * flag and hands it to check, which calls fail with the message and a fixed default text only when
 * the flag is false, then returns this as SELF. then wraps any value in a nested Chain. A chain's
 * checks test the wrapped value or a field read from it. Its fail forwards to the asserter that
 * created it, so every failure in a chain, however deep, ends in the root asserter's fail.
 */
package com.belrivio.apiAssert.check.abstractAssert;

import com.belrivio.apiAssert.api.OptionalApiAssert;
import com.belrivio.apiAssert.api.StandardApiAssert;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Subclasses must pass themselves as SELF, because check casts this to SELF without verifying it.
 */
public abstract class AbstractApiAssert<ACTUAL, SELF extends AbstractApiAssert<ACTUAL, SELF, MESSAGE>, MESSAGE>
    implements StandardApiAssert<ACTUAL, SELF, MESSAGE> {

  @Override
  public SELF nonNull(ACTUAL actual, MESSAGE message) {
    return check(actual != null, () -> message, "must not be null");
  }

  @Override
  public SELF isNull(ACTUAL actual, MESSAGE message) {
    return check(actual == null, () -> message, "must be null");
  }

  @Override
  public SELF isEmpty(ACTUAL actual, MESSAGE message) {
    // Because this uses empty, a null argument passes this check rather than failing.
    return check(empty(actual), () -> message, "must be empty");
  }

  @Override
  public SELF isTrue(boolean expression, MESSAGE message) {
    return check(expression, () -> message, "must be true");
  }

  @Override
  public SELF isFalse(boolean expression, MESSAGE message) {
    return check(!expression, () -> message, "must be false");
  }

  /**
   * 校验失败时调用，defaultMessage为该校验的默认消息
   */
  protected abstract void fail(MESSAGE message, String defaultMessage);

  /**
   * 开始对otherObj的链式校验
   */
  public <OTHER> OptionalApiAssert<OTHER, ?, MESSAGE, ACTUAL> then(OTHER otherObj) {
    // The new chain keeps this asserter as its origin; when this is itself a chain, the result is
    // a chain whose origin is that chain.
    return new Chain<>(otherObj, this);
  }

  @SuppressWarnings("unchecked")
  SELF check(boolean passed, Supplier<MESSAGE> message, String defaultMessage) {
    // The message supplier is invoked only on failure, so chain message formulas run just when a
    // check fails; if fail returns instead of throwing, execution goes on and this is still
    // returned.
    if (!passed) {
      fail(message.get(), defaultMessage);
    }
    return (SELF) this;
  }

  private static boolean empty(Object actual) {
    // True for null and for a zero-length CharSequence, Collection, Map or array. Arrays are
    // measured through reflection, so primitive arrays such as new int[0] count too. Any other
    // non-null object, such as the Integer 1 or the string "x", is not empty.
    return actual == null || actual instanceof CharSequence s && s.isEmpty()
        || actual instanceof Collection<?> c && c.isEmpty() || actual instanceof Map<?, ?> m && m.isEmpty()
        || actual.getClass().isArray() && Array.getLength(actual) == 0;
  }

  /**
   * Holds one element under test; MESSAGE and the origin come from the creating asserter, while
   * ACTUAL stays the root asserter's value type, so the inherited standard checks still take
   * ACTUAL values.
   */
  private static class Chain<ELEMENT, ACTUAL, MESSAGE>
      extends AbstractApiAssert<ACTUAL, Chain<ELEMENT, ACTUAL, MESSAGE>, MESSAGE>
      implements OptionalApiAssert<ELEMENT, Chain<ELEMENT, ACTUAL, MESSAGE>, MESSAGE, ACTUAL> {

    private final ELEMENT element;
    private final AbstractApiAssert<ACTUAL, ?, MESSAGE> origin;

    Chain(ELEMENT element, AbstractApiAssert<ACTUAL, ?, MESSAGE> origin) {
      this.element = element;
      this.origin = origin;
    }

    @Override
    protected void fail(MESSAGE message, String defaultMessage) {
      // Forwarding to origin walks back through nested chains to the root asserter, so a custom
      // fail, such as one throwing with an Integer code, governs every link.
      origin.fail(message, defaultMessage);
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> nonNull(MESSAGE message) {
      // The identity function makes the element itself the checked value.
      return nonNull(e -> e, message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> nonNull(Function<ELEMENT, R> field, MESSAGE message) {
      return nonNull(field, e -> message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> nonNull(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula) {
      // The field is read eagerly, but messageFormula is applied to the element only when the
      // value read is null.
      return check(field.apply(element) != null, () -> messageFormula.apply(element), "must not be null");
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isNull(MESSAGE message) {
      return isNull(e -> e, message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> isNull(Function<ELEMENT, R> field, MESSAGE message) {
      return isNull(field, e -> message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> isNull(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula) {
      return check(field.apply(element) == null, () -> messageFormula.apply(element), "must be null");
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isEmpty(MESSAGE message) {
      return isEmpty(e -> e, message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> isEmpty(Function<ELEMENT, R> field, MESSAGE message) {
      return isEmpty(field, e -> message);
    }

    public <R> Chain<ELEMENT, ACTUAL, MESSAGE> isEmpty(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula) {
      return check(empty(field.apply(element)), () -> messageFormula.apply(element), "must be empty");
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isTrue(Function<ELEMENT, Boolean> field, MESSAGE message) {
      return isTrue(field, e -> message);
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isTrue(Function<ELEMENT, Boolean> field, Function<ELEMENT, MESSAGE> messageFormula) {
      // A null Boolean from field fails here, since Boolean.TRUE.equals(null) is false; isFalse
      // below fails on null the same way, so null satisfies neither check.
      return check(Boolean.TRUE.equals(field.apply(element)), () -> messageFormula.apply(element), "must be true");
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isFalse(Function<ELEMENT, Boolean> field, MESSAGE message) {
      return isFalse(field, e -> message);
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> isFalse(Function<ELEMENT, Boolean> field, Function<ELEMENT, MESSAGE> messageFormula) {
      return check(Boolean.FALSE.equals(field.apply(element)), () -> messageFormula.apply(element), "must be false");
    }

    public <OTHER> OptionalApiAssert<OTHER, ?, MESSAGE, ACTUAL> then(Supplier<OTHER> otherObj) {
      // The supplier is called immediately and its result becomes the next chain's element, with
      // this chain as origin.
      return then(otherObj.get());
    }

    public <RESULT> OptionalApiAssert<RESULT, ?, MESSAGE, ACTUAL> then(Function<ELEMENT, RESULT> callback) {
      return then(callback.apply(element));
    }

    public <RESULT> OptionalApiAssert<RESULT, ?, MESSAGE, ACTUAL> then(
        BiFunction<ELEMENT, StandardApiAssert<ACTUAL, Chain<ELEMENT, ACTUAL, MESSAGE>, MESSAGE>, RESULT> callback) {
      // The callback receives this chain typed as a standard asserter, so it can run ACTUAL-based
      // checks before returning the next element.
      return then(callback.apply(element, this));
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> process(Consumer<ELEMENT> processor) {
      // The processor runs once, immediately, and the chain continues with the same element.
      processor.accept(element);
      return this;
    }

    public Chain<ELEMENT, ACTUAL, MESSAGE> process(BiConsumer<ELEMENT, StandardApiAssert<ACTUAL, Chain<ELEMENT, ACTUAL, MESSAGE>, MESSAGE>> processor) {
      processor.accept(element, this);
      return this;
    }
  }
}
