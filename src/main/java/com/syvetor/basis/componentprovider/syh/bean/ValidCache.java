/*
 * Cached value with its id and ecpm, sortable best first.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public class ValidCache implements Comparable<ValidCache> {
    public String id;
    public double ecpm;
    public Object value;

    @Override
    public int compareTo(ValidCache o) {
        // The arguments are swapped so higher ecpm sorts first, e.g. 5.0 before 3.0; equal ecpm
        // falls back to id text, with a null id turned into text.
        int c = Double.compare(o.ecpm, ecpm);
        return c != 0 ? c : String.valueOf(id).compareTo(String.valueOf(o.id));
    }
}
