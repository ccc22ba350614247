/*
 * Serializable bean holding one name string, null until setName is called.
 */
package com.melvelin.gclass;

import java.io.Serializable;

public final class NameHolder
    implements Serializable
{

    private String name;

    public NameHolder()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
