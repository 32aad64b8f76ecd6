/*
 * Turns enum constants that report their own bit range into a BitFieldMapper. buildTable registers
 * each constant with its range's start and latest, in argument order, and returns the built
 * mapper.
 */
package com.ralvivan;

import com.ralvivan.support.util.ProtocolTransceiver.Bits;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper.BitFieldMapperBuilder;

class EnumRanges {
    static final class RangeTable {

        /**
         * The type bound lets each element act both as the mapper key and as the source of its own
         * range. With no elements, the mapper is built from an empty builder.
         */
        public static <Element extends Enum<Element> & RangeProvider> BitFieldMapper<Element> buildTable(Element... elements) {
            final BitFieldMapperBuilder<Element> builder = Bits.newBuilder();
            for (int i = 0; i < elements.length; i++) {
                builder.add(elements[i], elements[i].getRange().getStart(), elements[i].getRange().getLatest());
            }
            return builder.build();
        }

        interface RangeProvider {
            Range getRange();

            final static class Range {
                private final int start;
                private final int latest;

                /**
                 * The constructor is package-private, so ranges are made only inside this package.
                 * Its parameter names mark both bounds as inclusive and absolute.
                 */
                Range(int includeAbsoluteStart, int includeAbsoluteLatest) {
                    start = includeAbsoluteStart;
                    latest = includeAbsoluteLatest;
                }

                public int getStart() {
                    return start;
                }

                public int getLatest() {
                    return latest;
                }
            }
        }
    }
}
