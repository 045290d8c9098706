package com.taltevo.rest.statistics.event;

public class StatEventStatDTO {
}
