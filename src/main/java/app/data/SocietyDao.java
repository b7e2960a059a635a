/*
 * Contract for saving one Society and loading every stored one.
 */
package app.data;

import java.util.ArrayList;

public interface SocietyDao {

    void save(Society society);

    ArrayList<Society> loadAll();
}
