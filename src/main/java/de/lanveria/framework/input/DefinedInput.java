package de.lanveria.framework.input;

/** Define a key or multiple keys for an action */
class DefinedInput {
    public String name;
    public int[] keys;
    public DefinedInput(String name, int key){ this(name, new int[]{key}); }
    public DefinedInput(String name, int key1, int key2){ this(name, new int[]{key1, key2}); }
    public DefinedInput(String name, int[] keys){ this.name = name; this.keys = keys; }
}
