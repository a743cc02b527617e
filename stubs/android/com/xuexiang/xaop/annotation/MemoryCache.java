// Stand-in for XAOP (com.xuexiang.xaop): a small working replacement written from this app's calls.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 内存缓存的标记（此处没有 AOP 织入，方法照常执行）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MemoryCache {
    /**
     * 缓存的 key，空为默认
     */
    String value() default "";
}
