package com.taltevo.rest.servicemoduleapp;

public class ListWorkPlatformLayoutResponse {
}
