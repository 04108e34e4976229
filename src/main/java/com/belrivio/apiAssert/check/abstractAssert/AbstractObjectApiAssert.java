package com.belrivio.apiAssert.check.abstractAssert;

/**
 * @param <SELF>  self类型
 * @param <MEESSAGE>  消息类型
 */
public abstract class AbstractObjectApiAssert<SELF extends AbstractObjectApiAssert<SELF,MEESSAGE>,MEESSAGE>
    extends AbstractApiAssert<Object,SELF,MEESSAGE>{
}
