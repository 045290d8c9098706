package com.taltevo.rest.statistics.event;

/**
 * Parameters of the stat post log file request.
 */
public class StatPostLogFileCommand {
}
