package com.taltevo.android.modual.poll;

/**
 * Shared by the poll views of posts.
 */
public interface PollConstants {
}
