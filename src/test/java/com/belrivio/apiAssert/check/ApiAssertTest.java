package com.belrivio.apiAssert.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.belrivio.apiAssert.check.abstractAssert.AbstractObjectApiAssert;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ApiAssertTest {

  static class CodeAssert extends AbstractObjectApiAssert<CodeAssert, Integer> {
    @Override
    protected void fail(Integer code, String defaultMessage) {
      throw new IllegalStateException(code + " " + defaultMessage);
    }
  }

  private static String failure(ThrowingRunnable check) {
    return assertThrows(IllegalArgumentException.class, check).getMessage();
  }

  @Test
  public void standardChecksPassOrThrowTheMessage() {
    ApiAssert check = new ApiAssert();
    check.nonNull("x", "m").isNull(null, "m").isEmpty("", "m").isEmpty(new int[0], "m")
        .isEmpty(Map.of(), "m").isTrue(true, "m").isFalse(false, "m");
    assertEquals("id required", failure(() -> check.nonNull(null, "id required")));
    assertEquals("a", failure(() -> check.isNull(1, "a")));
    assertEquals("b", failure(() -> check.isEmpty(new int[1], "b")));
    assertEquals("c", failure(() -> check.isTrue(false, "c")));
    assertEquals("d", failure(() -> check.isFalse(true, "d")));
  }

  @Test
  public void nullOrBlankMessageGivesTheDefault() {
    assertEquals("must be empty", failure(() -> new ApiAssert().isEmpty(List.of(1), " ")));
    assertEquals("must not be null", failure(() -> new ApiAssert().nonNull(null, null)));
  }

  @Test
  public void ownMessageTypeReachesItsFail() {
    assertEquals("7 must be true",
        assertThrows(IllegalStateException.class, () -> new CodeAssert().isTrue(false, 7)).getMessage());
  }
}
