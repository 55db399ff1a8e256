/*
 * Empty abstract class; declares no members and cannot be instantiated.
 */
package com.valritor.glimpse;

abstract class c_eDrawAlign{
}
