/*
 * Declares an empty final class with no members or behaviour.
 */
package com.alrivio.vow.application;

public final class VOWApplication_ComponentTreeDeps {
}
