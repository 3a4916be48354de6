/*
 * Binds Partido matches to rows of the fila_lista_partidos layout, showing both team names, goals
 * and flags, a formatted kickoff time and a status cell. getView reuses a recycled row when it
 * gets one, reads the Partido at the position from the partidos list and reformats its schedule
 * string. It resolves each team's flag through creaNombreImagen, which returns 0 for an unknown
 * team so the row can fall back to ic_none. Because rows are recycled, each branch of the status
 * check sets every view property that the other branch sets. getCount and getItem read the same
 * list that addAll replaces.
 */
package calsaria.resultadosmundial.interfaz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import calsaria.resultadosmundial.R;
import calsaria.resultadosmundial.data.Partido;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ListPartidosAdapter extends ArrayAdapter<Partido> {

    /**
     * Backing list for every count, item and row lookup in this adapter; addAll replaces the
     * reference.
     */
    private ArrayList<Partido> partidos;
    private final Context context;

    public ListPartidosAdapter(ArrayList<Partido> partidos, Context context) {
        super(context, R.layout.fila_lista_partidos, partidos);
        this.partidos = partidos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return partidos.size();
    }

    @Override
    public Partido getItem(int position) {
        return partidos.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater;
        Partido partido;

        // A fresh row is inflated only when convertView is null; a recycled row keeps its old
        // text, images and animation, so every field below must be set again for each position.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fila_lista_partidos, parent, false);
        }

        partido = partidos.get(position);
        // The schedule string must match "yyyy-MM-dd HH:mm:ss" in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date fechaCompleta = new Date();

        // When parsing fails, the stack trace is printed and fechaCompleta keeps the current time
        // from new Date(), so the row shows the moment of binding instead of the kickoff.
        try {
            fechaCompleta = sdf.parse(partido.getSchedule());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Quoted 'de' and 'a las' are literal text, and MMMMM prints the full month name in the
        // default locale. Day 5 at 09:30 therefore prints as "05 de" followed by the month name
        // and "a las 09:30".
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd 'de' MMMMM 'a las' HH:mm",
                Locale.getDefault());
        String fecha = sdf1.format(fechaCompleta);

        TextView textViewResultadoLocal = (TextView) rowView.findViewById(R.id.textViewResultadoLocal);
        ImageView imageViewEscudoLocal = (ImageView) rowView.findViewById(R.id.imageViewEscudoLocal);
        TextView textViewResultadoVisitante = (TextView) rowView.findViewById(R.id.textViewResultadoVisitante);
        ImageView imageViewEscudoVisitante = (ImageView) rowView.findViewById(R.id.imageViewEscudoVisitante);
        TextView textViewLocal = (TextView) rowView.findViewById(R.id.textViewLocal);
        TextView textViewVisitante = (TextView) rowView.findViewById(R.id.textViewVisitante);
        TextView textViewFecha = (TextView) rowView.findViewById(R.id.textViewFecha);
        TextView textViewMinuto = (TextView) rowView.findViewById(R.id.textViewMinuto);
        TextView textViewCabeceraMinuto = (TextView) rowView.findViewById(R.id.textViewCabeceraMinuto);

        // Goal counts are shown as plain numbers through String.valueOf.
        textViewResultadoLocal.setText(String.valueOf(partido.getLocal_goals()));
        int drawableEscudoLocal = creaNombreImagen(partido.getLocal());

        // 0 is the value creaNombreImagen returns for a team with no mapped flag, so that team
        // shows the ic_none drawable.
        if (drawableEscudoLocal == 0) {
            imageViewEscudoLocal.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.ic_none));
        } else {
            imageViewEscudoLocal.setImageDrawable(context.getResources().
                    getDrawable(drawableEscudoLocal));
        }

        textViewResultadoVisitante.setText(String.valueOf(partido.getVisitor_goals()));
        int drawableEscudoVisitante = creaNombreImagen(partido.getVisitor());

        // Same fallback for the visiting team: 0 selects ic_none.
        if (drawableEscudoVisitante == 0) {
            imageViewEscudoVisitante.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.ic_none));
        } else {
            imageViewEscudoVisitante.setImageDrawable(context.getResources().
                    getDrawable(drawableEscudoVisitante));
        }

        textViewLocal.setText(partido.getLocal());
        textViewVisitante.setText(partido.getVisitor());
        textViewFecha.setText(fecha);

        // Status 0 means the match is in play and shows the live minute, with the header, the
        // unrotated text and the layout's size 14 put back in case the row was recycled. Any other
        // status clears the minute header, rotates the text with rotate45animation at size 10, and
        // shows sin_empezar for -1 or finalizado for every other value.
        if (partido.getStatus() == 0) {
            textViewCabeceraMinuto.setText(R.string.minuto);
            // Clearing the animation undoes the 45-degree rotation that the else branch may have
            // left on this recycled row.
            textViewMinuto.clearAnimation();
            textViewMinuto.setTextSize(14);
            textViewMinuto.setText(String.valueOf(partido.getLive_minute()));
        } else {
            textViewCabeceraMinuto.setText("");
            RotateAnimation rotate = (RotateAnimation) AnimationUtils.
                    loadAnimation(context, R.anim.rotate45animation);
            // Set on every bind rather than once, because a recycled row may have had its
            // animation cleared by the in-play branch.
            textViewMinuto.setAnimation(rotate);
            textViewMinuto.setTextSize(10);

            if (partido.getStatus() == -1) {
                textViewMinuto.setText(context.getResources().getString(R.string.sin_empezar));
            } else {
                textViewMinuto.setText(context.getResources().getString(R.string.finalizado));
            }
        }

        return rowView;
    }

    /**
     * Points getCount, getItem and getView at the given list, keeping the caller's reference
     * rather than a copy.
     */
    public void addAll(ArrayList<Partido> partidos) {
        this.partidos = partidos;
    }

    /**
     * Lowercases with the default locale, turns the five accented vowels and ñ into plain letters
     * and spaces into underscores, then looks up "ic_" plus the result. "España" becomes "espana"
     * and maps to R.drawable.ic_espana, and "Japón" gives "ic_japon". A name missing from the 32
     * entries returns sinEscudo, 0.
     */
    private Integer creaNombreImagen(String nombre) {
        String s = nombre.toLowerCase(Locale.getDefault());
        String[] busqueda = new String[] {"á", "é", "í", "ó", "ú", "ñ", " "};
        String[] reemplazo = new String[] {"a", "e", "i", "o", "u", "n", "_"};
        int sinEscudo = 0;

        int index = 0;

        // busqueda and reemplazo are parallel arrays: index pairs each search letter with its
        // replacement, so both arrays must keep the same length and order.
        for (String letra : busqueda) {
            s = s.replace(letra, reemplazo[index]);
            index++;
        }

        // Rebuilt on every call, which means twice per row; each key must be "ic_" plus a
        // normalized team name.
        Map<String, Integer> valuesByName = new HashMap<String, Integer>();
        valuesByName.put("ic_alemania", R.drawable.ic_alemania);
        valuesByName.put("ic_argelia", R.drawable.ic_argelia);
        valuesByName.put("ic_argentina", R.drawable.ic_argentina);
        valuesByName.put("ic_australia", R.drawable.ic_australia);
        valuesByName.put("ic_belgica", R.drawable.ic_belgica);
        valuesByName.put("ic_bosnia_herzegovina", R.drawable.ic_bosnia_herzegovina);
        valuesByName.put("ic_brasil", R.drawable.ic_brasil);
        valuesByName.put("ic_camerun", R.drawable.ic_camerun);
        valuesByName.put("ic_chile", R.drawable.ic_chile);
        valuesByName.put("ic_colombia", R.drawable.ic_colombia);
        valuesByName.put("ic_corea_del_sur", R.drawable.ic_corea_del_sur);
        valuesByName.put("ic_costa_de_marfil", R.drawable.ic_costa_de_marfil);
        valuesByName.put("ic_costa_rica", R.drawable.ic_costa_rica);
        valuesByName.put("ic_croacia", R.drawable.ic_croacia);
        valuesByName.put("ic_ecuador", R.drawable.ic_ecuador);
        valuesByName.put("ic_espana", R.drawable.ic_espana);
        valuesByName.put("ic_estados_unidos", R.drawable.ic_estados_unidos);
        valuesByName.put("ic_francia", R.drawable.ic_francia);
        valuesByName.put("ic_ghana", R.drawable.ic_ghana);
        valuesByName.put("ic_grecia", R.drawable.ic_grecia);
        valuesByName.put("ic_holanda", R.drawable.ic_holanda);
        valuesByName.put("ic_honduras", R.drawable.ic_honduras);
        valuesByName.put("ic_inglaterra", R.drawable.ic_inglaterra);
        valuesByName.put("ic_iran", R.drawable.ic_iran);
        valuesByName.put("ic_italia", R.drawable.ic_italia);
        valuesByName.put("ic_japon", R.drawable.ic_japon);
        valuesByName.put("ic_mexico", R.drawable.ic_mexico);
        valuesByName.put("ic_nigeria", R.drawable.ic_nigeria);
        valuesByName.put("ic_portugal", R.drawable.ic_portugal);
        valuesByName.put("ic_rusia", R.drawable.ic_rusia);
        valuesByName.put("ic_suiza", R.drawable.ic_suiza);
        valuesByName.put("ic_uruguay", R.drawable.ic_uruguay);

        // get returns null for an unknown key, and replacing that null with 0 lets getView unbox
        // the result into an int without failing.
        Integer escudo = valuesByName.get("ic_" + s);
        return (escudo != null ? escudo : sinEscudo);
    }
}
