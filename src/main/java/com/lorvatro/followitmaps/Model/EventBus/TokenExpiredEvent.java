/*
 * Empty event whose arrival alone signals that a token has expired.
 */
package com.lorvatro.followitmaps.Model.EventBus;

public class TokenExpiredEvent {
}
