package com.tencent.cos.xml.model;

/** Stand-in for the COS SDK's request. */
public class CosXmlRequest {
}
