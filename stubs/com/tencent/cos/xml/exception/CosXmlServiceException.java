package com.tencent.cos.xml.exception;

/** Stand-in for the COS SDK's service-side error. */
public class CosXmlServiceException extends Exception {
}
