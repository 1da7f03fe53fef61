/*
 * Runtime-retained field annotation, so reflection can read it while request parameters are built
 * from a parameter object's fields.
 */
package com.zenlara.core.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数字段: isParas 为 false 时不发送, name 不为空时代替字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean isParas() default true;

    String name() default "";
}
