package com.belrivio.apiAssert.check;

/**
 * 可直接创建的默认assert
 */
public class ApiAssert extends DefaultApiAssert<ApiAssert> {
}
