package com.tencent.cos.xml.model;

/** Stand-in for the COS SDK's result: the URL the object reads back from. */
public class CosXmlResult {
    public String accessUrl;
}
