package com.taltevo.rest.techpark.expansion;

public class ListLeaseProjectsCommand {
}
