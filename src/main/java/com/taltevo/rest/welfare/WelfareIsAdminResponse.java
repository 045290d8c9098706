package com.taltevo.rest.welfare;

public class WelfareIsAdminResponse {
}
