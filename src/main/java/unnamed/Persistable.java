/*
 * Lets an object save its state to a data stream and restore it from one.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Persistable {

    void write(DataOutputStream out) throws IOException;

    void read(DataInputStream in) throws IOException;
}
