/*
 * Exercises the asserters through JUnit. The default ApiAssert is expected to throw
 * IllegalArgumentException carrying the given message, or the check's default text when the
 * message is blank or null. A subclass with Integer messages shows that failures in nested chains
 * reach its own fail.
 */
package com.belrivio.apiAssert.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.belrivio.apiAssert.check.abstractAssert.AbstractObjectApiAssert;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ApiAssertTest {

  record Order(String customer, int total, Boolean paid) {}

  static class CodeAssert extends AbstractObjectApiAssert<CodeAssert, Integer> {
    @Override
    protected void fail(Integer code, String defaultMessage) {
      // Joins code and default text, e.g. code 7 with "must be true" gives "7 must be true".
      throw new IllegalArgumentException(code + " " + defaultMessage);
    }
  }

  /**
   * paid is null here, so both isTrue and isFalse field checks fail on it.
   */
  private final Order order = new Order("ann", 5, null);
  /**
   * The null customer and total 0 drive the failing cases below.
   */
  private final Order empty = new Order(null, 0, false);
  private final ApiAssert check = new ApiAssert();

  private static String failure(ThrowingRunnable run) {
    // Fails the test unless run throws IllegalArgumentException, and returns that exception's
    // message for comparison.
    return assertThrows(IllegalArgumentException.class, run).getMessage();
  }

  @Test
  public void standardChecksPassOrThrowTheMessage() {
    check.nonNull("x", "m").isNull(null, "m").isEmpty("", "m").isEmpty(new int[0], "m").isEmpty(Map.of(), "m")
        .isTrue(true, "m").isFalse(false, "m");
    for (ThrowingRunnable fails : new ThrowingRunnable[] {() -> check.nonNull(null, "m"), () -> check.isNull(1, "m"),
        () -> check.isEmpty("x", "m"), () -> check.isTrue(false, "m"), () -> check.isFalse(true, "m")}) {
      assertEquals("m", failure(fails));
    }
  }

  @Test
  public void nullOrBlankMessageGivesTheDefault() {
    assertEquals("must be empty", failure(() -> check.isEmpty(List.of(1), " ")));
    // The cast to String makes the null message select the one-argument nonNull, which checks the
    // null element itself.
    assertEquals("must not be null", failure(() -> check.then(null).nonNull((String) null)));
  }

  @Test
  public void elementChecks() {
    // The cast to Object picks the plain then overload over the Supplier, Function and BiFunction
    // ones.
    check.then(order).nonNull("m").then((Object) null).isNull("m").then(List.of()).isEmpty("m");
    assertEquals("a", failure(() -> check.then(order).isNull("a")));
  }

  @Test
  public void fieldChecksWithMessageOrFormula() {
    // The throwing formula shows the message is built only on failure, since the customer "ann" is
    // non-null.
    check.then(order).nonNull(Order::customer, o -> { throw new AssertionError(); }).isEmpty(o -> "", "m")
        .isNull(Order::paid, "m").isFalse(o -> false, "m");
    assertEquals("total 0", failure(() -> check.then(empty).nonNull(Order::customer, o -> "total " + o.total())));
    assertEquals("paid", failure(() -> check.then(order).isTrue(Order::paid, "paid")));
    // With paid null, isFalse fails, and the empty message falls back to the default text.
    assertEquals("must be false", failure(() -> check.then(order).isFalse(Order::paid, o -> "")));
  }

  @Test
  public void thenMovesTheChain() {
    assertEquals("must be empty", failure(() -> check.then(order).then(Order::customer).isEmpty("")));
    // The supplier swaps in empty and the BiFunction yields its total 0, so total == 0 passes.
    check.then(order).then(() -> empty).then((o, a) -> o.total()).isTrue(total -> total == 0, "m");
  }

  @Test
  public void processKeepsTheChain() {
    List<Order> seen = new ArrayList<>();
    check.then(order).process((o, a) -> a.isTrue(o.total() > 0, "total")).process(o -> seen.add(o));
    assertEquals(List.of(order), seen);
    // a is the chain itself, so its failed isTrue routes through fail and throws with "total".
    assertEquals("total", failure(() -> check.then(empty).process((o, a) -> a.isTrue(o.total() > 0, "total"))));
  }

  @Test
  public void ownMessageTypeReachesItsFail() {
    CodeAssert codes = new CodeAssert();
    assertEquals("7 must be true", failure(() -> codes.isTrue(false, 7)));
    // Two then links deep, the null customer still ends in codes.fail, giving "8 must not be
    // null".
    assertEquals("8 must not be null", failure(() -> codes.then(empty).then(Order::customer).nonNull(8)));
  }
}
