/*
 * Carries the input file, output file and size limit that Engine reads.
 */
package com.app.library.compress;

import java.io.File;

final class Builder {
    File inputFile;
    File outFile;
    long maxSize;
}
