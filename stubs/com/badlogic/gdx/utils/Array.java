// Stand-in for the engine's growable array (add, get).
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
}
