/*
 * The open root type for every event that AppEvent posts.
 */
package com.tordatix.base.event

open class BaseEvent
