package com.belrivio.apiAssert.check.abstractAssert;

/**
 * @param <SELF>  self类型
 * @param <MESSAGE>  消息类型
 */
public abstract class AbstractObjectApiAssert<SELF extends AbstractObjectApiAssert<SELF,MESSAGE>,MESSAGE>
    extends AbstractApiAssert<Object,SELF,MESSAGE>{
}
