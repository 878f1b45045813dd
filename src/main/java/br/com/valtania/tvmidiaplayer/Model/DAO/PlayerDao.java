/*
 * Declares the Player data-access operations: whole-table and id-based reads, single and bulk
 * inserts, deleting one player, and clearing all players.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import br.com.valtania.tvmidiaplayer.Model.Player;

import java.util.List;

public interface PlayerDao {

    List<Player> getAll();

    List<Player> loadByIdPlayer(int idPlayer);

    Player loadById(int id);

    List<Player> loadAllByIds(int[] idPlayer);

    void insert(Player... player);

    void insertAll(List<Player> playerList);

    void delete(Player player);

    public void clear();

}
