/*
 * Orders AdSourceState records by their price field through compare2 from DoubleComparator. The
 * raw Comparator casts both arguments, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares 2 records based on price
 */
public class RecordComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {long th=System.currentTimeMillis();
        AdSourceState record1 = (AdSourceState) object1;
        AdSourceState record2 = (AdSourceState) object2;int result = compareByValue(record1, record2);long th2=System.currentTimeMillis()-th;if(th2>1714467462720l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));return result;}
    /**
     * The same instance returns 0 before compare2 runs; distinct records with equal prices rely on
     * compare2.
     */
    public int compareByValue(AdSourceState record1, AdSourceState record2) {long th=System.currentTimeMillis();
    double price1 = record1.price;
        double price2 = record2.price;

        if(record1 == record2)
        {long th2=System.currentTimeMillis()-th;if(th2>1714467462720l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));return 0;}

        int result = compare2(price1 ,price2);long th2=System.currentTimeMillis()-th;if(th2>1714467462720l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));return result;}}
