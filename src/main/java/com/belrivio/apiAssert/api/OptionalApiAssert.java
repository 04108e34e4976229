package com.belrivio.apiAssert.api;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * @param <ELEMENT> 正在校验的元素类型
 * @param <SELF>    self类型
 * @param <MESSAGE> 消息类型
 * @param <ACTUAL>  实际值类型
 */
public interface OptionalApiAssert<ELEMENT, SELF extends OptionalApiAssert<ELEMENT, SELF, MESSAGE, ACTUAL>, MESSAGE, ACTUAL>
    extends StandardApiAssert<ACTUAL, SELF, MESSAGE> {

  /**
   * assert非空，如果Obj为空，则抛出异常
   *
   * @param message 输出消息
   */
  SELF nonNull(MESSAGE message);

  /**
   * assert非空
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF nonNull(Function<ELEMENT, R> field, MESSAGE messageFormula);

  /**
   * assert非空
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF nonNull(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula);

  /**
   * assert空，如果Obj不空，则输出message
   *
   * @param message 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   */
  SELF isNull(MESSAGE message);

  /**
   * assert空
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF isNull(Function<ELEMENT, R> field, MESSAGE messageFormula);

  /**
   * assert空
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF isNull(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula);

  /**
   * assert empty的字段
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF isEmpty(Function<ELEMENT, R> field, MESSAGE messageFormula);

  /**
   * assert空，如果Obj不空，则输出message
   *
   * @param message 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   */
  SELF isEmpty(MESSAGE message);

  /**
   * assert empty的字段
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   * @param <R>            字段返回值类型
   */
  <R> SELF isEmpty(Function<ELEMENT, R> field, Function<ELEMENT, MESSAGE> messageFormula);

  /**
   * assert布尔为真的场景
   *
   * @param field   检查的字段
   * @param message 输出信息
   */
  SELF isTrue(Function<ELEMENT, Boolean> field, MESSAGE message);

  /**
   * assert布尔为真的场景
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息格式化入口，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   */
  SELF isTrue(Function<ELEMENT, Boolean> field, Function<ELEMENT, MESSAGE> messageFormula);

  /**
   * assert布尔为假的场景
   *
   * @param field   检查的字段
   * @param message 输出信息
   */
  SELF isFalse(Function<ELEMENT, Boolean> field, MESSAGE message);

  /**
   * assert布尔为假的场景
   *
   * @param field          检查的字段
   * @param messageFormula 输出消息格式化入口，如果[CharSequenceUtils.isBlank(message)]，则输出默认消息
   */
  SELF isFalse(Function<ELEMENT, Boolean> field, Function<ELEMENT, MESSAGE> messageFormula);


  <OTHER> OptionalApiAssert<OTHER,?, MESSAGE, ACTUAL> then(OTHER otherObj);

  <OTHER> OptionalApiAssert<OTHER,?, MESSAGE, ACTUAL> then(Supplier<OTHER> otherObj);


  <RESULT> OptionalApiAssert<RESULT,?, MESSAGE, ACTUAL> then(Function<ELEMENT, RESULT> callback);

  <RESULT> OptionalApiAssert<RESULT,?, MESSAGE, ACTUAL> then(
      BiFunction<ELEMENT, StandardApiAssert<ACTUAL,SELF,MESSAGE>, RESULT> callback);


  /**
   * Returns SELF rather than a new assert, so later checks in the chain still apply to the same
   * ELEMENT; use then when the following checks need another element. The processor returns
   * nothing, so it cannot replace the element being checked.
   */
  SELF process(Consumer<ELEMENT> processor);

  /**
   * Like the single-argument form, but the processor also receives a StandardApiAssert with the
   * same ACTUAL, SELF and MESSAGE types. Checks it runs there therefore use the same message type
   * as this chain. Returning SELF keeps the chain on ELEMENT after the processor finishes.
   */
  SELF process(BiConsumer<ELEMENT,StandardApiAssert<ACTUAL,SELF,MESSAGE>> processor);

}
