/*
 * Passes an XML command string unchanged to the openapi client and returns its reply.
 */
package com.ralvivan.function.openapi.client.ccssoft;

/**
 * 将XML命令转交给openapi客户端执行
 */
public class Client {

    public static String executeXML(String xml) {
        return com.ralvivan.function.openapi.client.Client.executeXML(xml);
    }

}
