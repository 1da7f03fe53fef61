/*
 * Gives names to the status codes the client checks. REQUEST_ERROE holds -100, which is not a
 * valid HTTP status, so it cannot clash with a code a server sends. getValue returns the stored
 * int.
 */
package com.zenlara.core.http;

public class HttpEnum {

    // 服务器请求返回状态值
    // 客户端自定义REQUEST_ERROE
    public enum HttpStatus {
        /**
         * 网络错误
         */
        REQUEST_ERROE(-100),
        /**
         * 获取成功
         */
        OK(200),
        /**
         * 添加成功
         */
        CREATED(201),
        /**
         * 未认证
         */
        UNAUTHORIZED(401),
        /**
         * 禁止访问
         */
        FORBIDDEN(403),
        /**
         * 值不存在
         */
        NOT_FOUND(404);


        private int value;

        HttpStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
